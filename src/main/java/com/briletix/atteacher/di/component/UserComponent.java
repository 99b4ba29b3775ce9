/*
 * Dagger component, activity-scoped, that injects UserActivity with bindings from UserModule and
 * dependencies exported by AppComponent.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.UserModule;
import com.briletix.atteacher.mvp.contract.UserContract;
import com.briletix.atteacher.mvp.ui.activity.demo.UserActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为 {@link UserActivity} 中的成员变量 (其实是共有方法的返回值) 赋值 ( 调用 get 方法时 )
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the UserContract.View instance itself, so it can be injected without a module
         * method.
         */
        @BindsInstance
        Builder view(UserContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserComponent build();
    }
}
