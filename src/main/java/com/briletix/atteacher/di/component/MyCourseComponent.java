/*
 * Dagger component that injects MyCourseActivity using MyCourseModule, the MyCourseContract view
 * handed to the builder and AppComponent's exposed bindings.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.MyCourseModule;
import com.briletix.atteacher.mvp.contract.MyCourseContract;
import com.briletix.atteacher.mvp.ui.activity.course.MyCourseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {MyCourseModule.class})
public interface MyCourseComponent {

    void inject(MyCourseActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MyCourseContract.View view);

        /**
         * Types that AppComponent does not expose through its own methods cannot be injected here.
         */
        Builder appComponent(AppComponent appComponent);

        MyCourseComponent build();
    }

}
