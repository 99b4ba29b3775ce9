/*
 * Injects TeaQuestionDetailActivity from TeacherResultModule and AppComponent. The activity is
 * bound as StuTeaQuesDetailContract.View, so the module, the contract and the component all carry
 * different names.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.TeacherResultModule;
import com.briletix.atteacher.mvp.contract.StuTeaQuesDetailContract;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {TeacherResultModule.class})
public interface TeaQuesDetailComponent {

    void inject(TeaQuestionDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StuTeaQuesDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent is unset.
         */
        TeaQuesDetailComponent build();
    }

}
