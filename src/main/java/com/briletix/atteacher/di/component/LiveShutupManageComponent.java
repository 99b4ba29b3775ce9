/*
 * Dagger component for LiveShutupManageActivity: the builder takes the LiveShutupManageContract
 * view and AppComponent, and inject() writes objects built from LiveShutupManageModule and those
 * sources into the activity's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.LiveShutupManageModule;
import com.briletix.atteacher.mvp.contract.LiveShutupManageContract;
import com.briletix.atteacher.mvp.ui.activity.live.LiveShutupManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {LiveShutupManageModule.class})
public interface LiveShutupManageComponent {

    void inject(LiveShutupManageActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LiveShutupManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        LiveShutupManageComponent build();
    }

}
