/*
 * Dagger component behind TabAllRankFragment. It combines TabAllRankModule with AppComponent's
 * exposed bindings and with the fragment itself bound as TabAllRankContract.View.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabAllRankModule;
import com.briletix.atteacher.mvp.contract.TabAllRankContract;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabAllRankFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabAllRankModule.class})
public interface TabAllRankComponent {

    // Every binding receives the view bound at build, whichever fragment is passed here.
    void inject(TabAllRankFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Null is refused here; an unset view is refused at build.
         */
        @BindsInstance
        Builder view(TabAllRankContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabAllRankComponent build();
    }

}
