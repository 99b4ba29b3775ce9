/*
 * Dagger component for TabLiveFragment, built from TabLiveModule and AppComponent with the
 * fragment bound as TabLiveContract.View. @FragmentScope bindings live as long as the built
 * component.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabLiveModule;
import com.briletix.atteacher.mvp.contract.TabLiveContract;
import com.briletix.atteacher.mvp.ui.fragment.live.TabLiveFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabLiveModule.class})
public interface TabLiveComponent {

    void inject(TabLiveFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabLiveContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Needs both setters called first.
         */
        TabLiveComponent build();
    }

}
