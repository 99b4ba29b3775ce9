/*
 * Injects TabHomeSearchFragment using TabHomeSearchModule, AppComponent and the fragment itself
 * bound as TabHomeSearchContract.View. build must follow both setter calls.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabHomeSearchModule;
import com.briletix.atteacher.mvp.contract.TabHomeSearchContract;
import com.briletix.atteacher.mvp.ui.fragment.home.TabHomeSearchFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabHomeSearchModule.class})
public interface TabHomeSearchComponent {

    void inject(TabHomeSearchFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Null throws here; the bound instance goes to every binding in the module that asks for
         * the view.
         */
        @BindsInstance
        Builder view(TabHomeSearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabHomeSearchComponent build();
    }

}
