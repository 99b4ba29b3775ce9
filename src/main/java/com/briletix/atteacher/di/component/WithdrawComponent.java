/*
 * Activity-scoped Dagger component that injects WithdrawActivity, resolving its needs through
 * WithdrawModule and AppComponent.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.WithdrawModule;
import com.briletix.atteacher.mvp.contract.WithdrawContract;
import com.briletix.atteacher.mvp.ui.activity.pay.WithdrawActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为 {@link WithdrawActivity} 中的成员变量 (其实是共有方法的返回值) 赋值 ( 调用 get 方法时 )
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithdrawModule.class)
public interface WithdrawComponent {
    void inject(WithdrawActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WithdrawContract.View view);

        /**
         * Only types that AppComponent exposes through its own methods are visible here from the
         * app-wide graph.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was never set.
         */
        WithdrawComponent build();
    }
}
