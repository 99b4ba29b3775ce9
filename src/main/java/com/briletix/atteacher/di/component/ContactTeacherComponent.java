/*
 * Injects the contact-teacher activity from ContactTeacherModule and the AppComponent dependency,
 * keeping ActivityScope objects for as long as this component instance lives.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.ContactTeacherModule;
import com.briletix.atteacher.mvp.contract.ContactTeacherContract;
import com.briletix.atteacher.mvp.ui.activity.student.ContactTeacherActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ContactTeacherModule.class, dependencies = AppComponent.class)
public interface ContactTeacherComponent {
    void inject(ContactTeacherActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view handed in here is the only source of ContactTeacherContract.View in this graph;
         * build() fails if it or appComponent was never set.
         */
        @BindsInstance
        Builder view(ContactTeacherContract.View view);

        Builder appComponent(AppComponent appComponent);

        ContactTeacherComponent build();
    }
}
