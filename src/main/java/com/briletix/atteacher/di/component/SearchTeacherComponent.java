/*
 * One graph serves both SearchTeacherActivity and SearchTeacherOldActivity. The instance passed to
 * view() must implement SearchTeacherContract.View, and both activities receive bindings from the
 * same SearchTeacherModule plus AppComponent.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.SearchTeacherModule;
import com.briletix.atteacher.mvp.contract.SearchTeacherContract;
import com.briletix.atteacher.mvp.ui.activity.student.SearchTeacherActivity;
import com.briletix.atteacher.mvp.ui.activity.student.SearchTeacherOldActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {SearchTeacherModule.class})
public interface SearchTeacherComponent {

    void inject(SearchTeacherActivity activity);

    // The view passed to view() and the activity passed here are separate arguments, so nothing
    // checks that they match.
    void inject(SearchTeacherOldActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SearchTeacherContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchTeacherComponent build();
    }

}
