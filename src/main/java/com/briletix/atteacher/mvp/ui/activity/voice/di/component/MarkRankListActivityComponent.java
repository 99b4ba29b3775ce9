/*
 * Activity-scoped Dagger component for MarkRankListActivity, built from MarkRankListActivityModule
 * plus the AppComponent dependency. A caller supplies the contract view and the AppComponent
 * through the builder, builds it, then calls inject on the activity.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.mvp.ui.activity.voice.di.module.MarkRankListActivityModule;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.MarkRankListActivityContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.MarkRankListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MarkRankListActivityModule.class, dependencies = AppComponent.class)
public interface MarkRankListActivityComponent {
    void inject(MarkRankListActivity activity);


    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MarkRankListActivityContract.View view);

        /**
         * Required dependency: application-wide bindings are read from this AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        MarkRankListActivityComponent build();
    }
}
