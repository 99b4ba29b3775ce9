/*
 * Dagger component scoped to one activity that injects TeacherDetailActivity, combining objects
 * exported by AppComponent with the bindings of TeacherDetailModule.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.TeacherDetailModule;
import com.briletix.atteacher.mvp.contract.TeacherDetailContract;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为 {@link TeacherDetailActivity} 中的成员变量 (其实是共有方法的返回值) 赋值 ( 调用 get 方法时 )
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TeacherDetailModule.class)
public interface TeacherDetailComponent {
    void inject(TeacherDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph, so anything here that needs
         * TeacherDetailContract.View gets this instance; build() fails if this or appComponent was
         * not set.
         */
        @BindsInstance
        Builder view(TeacherDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        TeacherDetailComponent build();
    }
}
