/*
 * Injects FindFanAndFocusFragment through FindFanAndFocusModule and AppComponent. It binds the
 * same FindContract.View type that FindComponent binds, so both fragments use one view contract
 * while drawing on separate modules.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.FindFanAndFocusModule;
import com.briletix.atteacher.mvp.contract.FindContract;
import com.briletix.atteacher.mvp.ui.fragment.find.FindFanAndFocusFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 粉丝/关注页
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {FindFanAndFocusModule.class})
public interface FindFanAndFocusComponent {

    void inject(FindFanAndFocusFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * A null view fails at this call rather than at build.
         */
        @BindsInstance
        Builder view(FindContract.View view);

        Builder appComponent(AppComponent appComponent);

        FindFanAndFocusComponent build();
    }

}
