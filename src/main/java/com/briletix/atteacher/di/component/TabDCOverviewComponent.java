/*
 * Wires TabTwoLevelDCOverviewFragment from TabDCOverviewModule, AppComponent and the fragment
 * bound as TabDCOverviewContract.View. That fragment is the only class this component can inject,
 * despite the component's name.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabDCOverviewModule;
import com.briletix.atteacher.mvp.contract.TabDCOverviewContract;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabTwoLevelDCOverviewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabDCOverviewModule.class})
public interface TabDCOverviewComponent {

    // Members are resolved for this exact type, so a subclass's own fields would not be set.
    void inject(TabTwoLevelDCOverviewFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabDCOverviewContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if view or appComponent is missing.
         */
        TabDCOverviewComponent build();
    }

}
