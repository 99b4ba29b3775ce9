/*
 * Dagger component for TeacherCommentActivity. TeacherCommentModule uses the activity, bound as
 * TeacherCommentContract.View, and AppComponent's bindings to fill the activity's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.TeacherCommentModule;
import com.briletix.atteacher.mvp.contract.TeacherCommentContract;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherCommentActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {TeacherCommentModule.class})
public interface TeacherCommentComponent {

    void inject(TeacherCommentActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TeacherCommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if a required setter was skipped.
         */
        TeacherCommentComponent build();
    }

}
