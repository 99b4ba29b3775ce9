/*
 * Graph for TabInfoFragment. TabInfoModule turns the TabInfoContract.View passed to the builder,
 * plus AppComponent's bindings, into the fragment's injected fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabInfoModule;
import com.briletix.atteacher.mvp.contract.TabInfoContract;
import com.briletix.atteacher.mvp.ui.fragment.info.TabInfoFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabInfoModule.class})
public interface TabInfoComponent {

    void inject(TabInfoFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when a required setter was not called.
         */
        TabInfoComponent build();
    }

}
