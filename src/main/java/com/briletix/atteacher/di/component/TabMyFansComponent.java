/*
 * Fragment graph for TabMyFansFragment. It combines TabMyFansModule, AppComponent's exposed
 * bindings and the fragment bound as TabMyFansContract.View.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabMyFansModule;
import com.briletix.atteacher.mvp.contract.TabMyFansContract;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabMyFansFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabMyFansModule.class})
public interface TabMyFansComponent {

    // The module receives the view fixed at build, whichever fragment is passed here.
    void inject(TabMyFansFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabMyFansContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabMyFansComponent build();
    }

}
