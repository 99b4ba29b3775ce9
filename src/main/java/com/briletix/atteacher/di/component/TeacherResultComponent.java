/*
 * Activity-scoped Dagger component whose inject target is StuQuestionDetailActivity, with
 * StuTeaQuesDetailContract.View as the bound view and TeacherResultModule plus AppComponent as its
 * sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.TeacherResultModule;
import com.briletix.atteacher.mvp.contract.StuTeaQuesDetailContract;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为 {@link StuQuestionDetailActivity} 中的成员变量 (其实是共有方法的返回值) 赋值 ( 调用 get 方法时 )
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TeacherResultModule.class)
public interface TeacherResultComponent {
    void inject(StuQuestionDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StuTeaQuesDetailContract.View view);

        /**
         * AppComponent supplies the app-wide objects this graph depends on; build() fails if it is
         * missing.
         */
        Builder appComponent(AppComponent appComponent);

        TeacherResultComponent build();
    }
}
