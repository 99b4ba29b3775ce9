/*
 * Injects TabMyOneToOneFragment, which sits in the one2one widget package, from
 * TabMyOneToOneModule and AppComponent, with the fragment bound as TabMyOneToOneContract.View.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabMyOneToOneModule;
import com.briletix.atteacher.mvp.contract.TabMyOneToOneContract;
import com.briletix.atteacher.mvp.ui.activity.one2one.widget.TabMyOneToOneFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabMyOneToOneModule.class})
public interface TabMyOneToOneComponent {

    void inject(TabMyOneToOneFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Rejects null immediately.
         */
        @BindsInstance
        Builder view(TabMyOneToOneContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabMyOneToOneComponent build();
    }

}
