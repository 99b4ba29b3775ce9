/*
 * Dagger component for RecordActivity. The builder binds the activity as RecordContract.View and
 * depends on AppComponent, and RecordModule turns these into the objects inject places in the
 * activity.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.RecordModule;
import com.briletix.atteacher.mvp.contract.RecordContract;
import com.briletix.atteacher.mvp.ui.activity.mine.RecordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {RecordModule.class})
public interface RecordComponent {

    void inject(RecordActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(RecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was left unset.
         */
        RecordComponent build();
    }

}
