/*
 * Dagger component that injects HomeNewFragment with objects from HomeNewModule, the
 * HomeNewContract view given to the builder and AppComponent's exposed bindings.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.HomeNewModule;
import com.briletix.atteacher.mvp.contract.HomeNewContract;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {HomeNewModule.class})
public interface HomeNewComponent {

    // Fields and methods marked @Inject on HomeNewFragment and on its superclasses are filled.
    void inject(HomeNewFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(HomeNewContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeNewComponent build();
    }

}
