/*
 * Graph for StudentDetailActivity. The builder takes the view and AppComponent,
 * StudentDetailModule provides the rest, and inject writes the results into the activity's @Inject
 * fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.StudentDetailModule;
import com.briletix.atteacher.mvp.contract.StudentDetailContract;
import com.briletix.atteacher.mvp.ui.activity.student.StudentDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {StudentDetailModule.class})
public interface StudentDetailComponent {

    void inject(StudentDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudentDetailContract.View view);

        /**
         * Only bindings that AppComponent declares as provision methods are visible here.
         */
        Builder appComponent(AppComponent appComponent);

        StudentDetailComponent build();
    }

}
