/*
 * Graph for TabOneToOneManageFragment in the one2one widget package. The builder binds it as
 * TabOneToOneManageContract.View alongside AppComponent, and TabOneToOneManageModule provides what
 * inject sets.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabOneToOneManageModule;
import com.briletix.atteacher.mvp.contract.TabOneToOneManageContract;
import com.briletix.atteacher.mvp.ui.activity.one2one.widget.TabOneToOneManageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabOneToOneManageModule.class})
public interface TabOneToOneManageComponent {

    void inject(TabOneToOneManageFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabOneToOneManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if either setter was skipped; each fragment instance needs its own component so
         * the bound view is that fragment.
         */
        TabOneToOneManageComponent build();
    }

}
