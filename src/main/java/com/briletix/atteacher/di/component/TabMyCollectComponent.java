/*
 * Injects TabMyCollectFragment. The builder takes the fragment as TabMyCollectContract.View along
 * with the app component, and TabMyCollectModule supplies the objects placed into its @Inject
 * fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabMyCollectModule;
import com.briletix.atteacher.mvp.contract.TabMyCollectContract;
import com.briletix.atteacher.mvp.ui.fragment.collect.TabMyCollectFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabMyCollectModule.class})
public interface TabMyCollectComponent {

    void inject(TabMyCollectFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * A null view is rejected at this call, and an unset one at build.
         */
        @BindsInstance
        Builder view(TabMyCollectContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabMyCollectComponent build();
    }

}
