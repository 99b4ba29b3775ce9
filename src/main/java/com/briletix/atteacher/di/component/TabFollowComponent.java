/*
 * Fragment-scoped Dagger graph for TabFollowFragment. The builder supplies TabFollowContract.View
 * and AppComponent, and TabFollowModule provides what inject writes into the fragment.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabFollowModule;
import com.briletix.atteacher.mvp.contract.TabFollowContract;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabFollowModule.class})
public interface TabFollowComponent {

    void inject(TabFollowFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabFollowContract.View view);

        /**
         * AppComponent's provision methods are the only app-wide bindings reachable from here.
         */
        Builder appComponent(AppComponent appComponent);

        TabFollowComponent build();
    }

}
