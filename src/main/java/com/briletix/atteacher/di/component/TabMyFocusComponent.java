/*
 * Dagger wiring for TabMyFocusFragment. TabMyFocusModule provides its dependencies using the
 * TabMyFocusContract.View bound in the builder and AppComponent.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabMyFocusModule;
import com.briletix.atteacher.mvp.contract.TabMyFocusContract;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabMyFocusFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabMyFocusModule.class})
public interface TabMyFocusComponent {

    void inject(TabMyFocusFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabMyFocusContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent must be set, or this throws IllegalStateException.
         */
        TabMyFocusComponent build();
    }

}
