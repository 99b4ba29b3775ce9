/*
 * Injects TabLivePreviewFragment, whose name differs from the component's, using TabPreviewModule,
 * AppComponent and the fragment bound as TabPreviewContract.View.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabPreviewModule;
import com.briletix.atteacher.mvp.contract.TabPreviewContract;
import com.briletix.atteacher.mvp.ui.fragment.live.TabLivePreviewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabPreviewModule.class})
public interface TabPreviewComponent {

    void inject(TabLivePreviewFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Null throws here.
         */
        @BindsInstance
        Builder view(TabPreviewContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires both setters; a missing one makes this throw.
         */
        TabPreviewComponent build();
    }

}
