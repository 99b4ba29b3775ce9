/*
 * Activity-scoped Dagger component that injects LiveTutorSetActivity, using TutorSetModule
 * bindings and the app-wide objects AppComponent exposes.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.TutorSetModule;
import com.briletix.atteacher.mvp.contract.TutorSetContract;
import com.briletix.atteacher.mvp.ui.activity.live.LiveTutorSetActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为 {@link LiveTutorSetActivity} 中的成员变量 (其实是共有方法的返回值) 赋值 ( 调用 get 方法时 )
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TutorSetModule.class)
public interface TutorSetComponent {
    void inject(LiveTutorSetActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TutorSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        TutorSetComponent build();
    }
}
