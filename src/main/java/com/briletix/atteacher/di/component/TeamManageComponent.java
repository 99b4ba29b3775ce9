/*
 * Dagger component for TeamManageActivity, scoped so @ActivityScope bindings are shared within one
 * built component, fed by TeamManageModule and AppComponent.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.TeamManageModule;
import com.briletix.atteacher.mvp.contract.TeamManageContract;
import com.briletix.atteacher.mvp.ui.activity.team.TeamManageActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为 {@link TeamManageActivity} 中的成员变量 (其实是共有方法的返回值) 赋值 ( 调用 get 方法时 )
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TeamManageModule.class)
public interface TeamManageComponent {
    void inject(TeamManageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is the one injected wherever TeamManageContract.View is requested
         * in this graph.
         */
        @BindsInstance
        Builder view(TeamManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        TeamManageComponent build();
    }
}
