/*
 * Dagger component behind FansManageActivity. It takes the activity as FansManageContract.View
 * plus the shared AppComponent, and injects the activity from FansManageModule.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.FansManageModule;
import com.briletix.atteacher.mvp.contract.FansManageContract;
import com.briletix.atteacher.mvp.ui.activity.fans.FansManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {FansManageModule.class})
public interface FansManageComponent {

    void inject(FansManageActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(FansManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        FansManageComponent build();
    }

}
