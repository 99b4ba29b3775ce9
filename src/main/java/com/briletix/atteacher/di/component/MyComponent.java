/*
 * Dagger component for MyFragment: the builder binds the MyContract view and takes AppComponent,
 * and inject() fills the fragment's @Inject fields from MyModule and those sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.MyModule;
import com.briletix.atteacher.mvp.contract.MyContract;
import com.briletix.atteacher.mvp.ui.fragment.mine.MyFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {MyModule.class})
public interface MyComponent {

    void inject(MyFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MyContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either setter was skipped.
         */
        MyComponent build();
    }

}
