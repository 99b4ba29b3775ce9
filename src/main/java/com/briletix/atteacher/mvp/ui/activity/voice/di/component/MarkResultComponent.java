/*
 * Dagger component that injects MarkResultActivity using MarkResultModule and objects from
 * AppComponent, scoped per activity. Both builder setters must be called before build(); inject
 * then fills the activity's injected fields.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.mvp.ui.activity.voice.di.module.MarkResultModule;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.MarkResultContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.MarkResultActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MarkResultModule.class, dependencies = AppComponent.class)
public interface MarkResultComponent {
    void inject(MarkResultActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * The supplied instance satisfies every request for MarkResultContract.View within this
         * graph.
         */
        @BindsInstance
        Builder view(MarkResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        MarkResultComponent build();
    }
}
