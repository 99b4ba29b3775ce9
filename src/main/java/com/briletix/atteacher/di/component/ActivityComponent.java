/*
 * Activity-level Dagger graph built on ApplicationComponent. ActivityModule supplies the
 * per-activity bindings, the provision methods hand out the Activity and two Contexts, and each
 * inject method fills the @Inject fields of one listed activity type. It declares no
 * @Component.Builder, so Dagger generates the default builder with setters for the module and for
 * ApplicationComponent.
 */
package com.briletix.atteacher.di.component;

import android.app.Activity;
import android.content.Context;

import com.briletix.atteacher.di.module.ActivityModule;
import com.briletix.atteacher.di.scope.ContextLife;
import com.briletix.atteacher.di.scope.PerActivity;
import com.briletix.atteacher.mvp.ui.activity.address.AddressActivity;
import com.briletix.atteacher.mvp.ui.activity.course.ConfirmOrderActivity;
import com.briletix.atteacher.mvp.ui.activity.course.CourseDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.course.LiveMoreActivity;
import com.briletix.atteacher.mvp.ui.activity.course.LiveSearchActivity;
import com.briletix.atteacher.mvp.ui.activity.course.MyCourseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.PhoneShowActivity;
import com.briletix.atteacher.mvp.ui.activity.sea.FaqSearchActivity;
import com.briletix.atteacher.mvp.ui.activity.student.AskTeaActivity;
import com.briletix.atteacher.mvp.ui.web.FeedbackWebActivity;
import com.briletix.atteacher.viewPager.news.NewsActivity;
import com.briletix.atteacher.viewPager.question.QuesOrderActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * The qualifier keeps this Context apart from the application one below; callers need the
     * matching qualifier to get it.
     */
    @ContextLife("Activity")
    Context getActivityContext();

    @ContextLife("Application")
    Context getApplicationContext();

    Activity getActivity();

    /**
     * Members injection is resolved by static type, so only these exact classes are injected; a
     * subclass's own fields would stay unset.
     */
    void inject(NewsActivity activity);

    void inject(AddressActivity activity);

    void inject(PhoneShowActivity activity);

    void inject(QuesOrderActivity activity);

    void inject(FeedbackWebActivity activity);

    void inject(AskTeaActivity activity);

    void inject(MyCourseActivity activity);

    void inject(CourseDetailActivity activity);

    void inject(LiveSearchActivity activity);

    void inject(ConfirmOrderActivity activity);

    void inject(LiveMoreActivity activity);

    void inject(FaqSearchActivity activity);
}
