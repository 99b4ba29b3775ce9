/*
 * Implements ActivityComponent. A builder collects an ActivityModule and the app-wide
 * ApplicationComponent; the constructor keeps the latter and wraps the module's activity and
 * context factories in memoizing providers, which the accessors read. The Activity and activity
 * Context are created once per component and reused, while the application Context is fetched from
 * ApplicationComponent on every call. Of the inject overloads, only the one for NewsActivity
 * assigns a field, with a new presenter each time.
 */
package com.briletix.atteacher.di.component;

import android.app.Activity;
import android.content.Context;

import com.briletix.atteacher.di.module.ActivityModule;
import com.briletix.atteacher.di.module.ActivityModule_ProvideActivityContextFactory;
import com.briletix.atteacher.di.module.ActivityModule_ProvideActivityFactory;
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
import com.briletix.atteacher.viewPager.news.NewPresenterImpl;
import com.briletix.atteacher.viewPager.news.NewsActivity;
import com.briletix.atteacher.viewPager.news.NewsActivity_MembersInjector;
import com.briletix.atteacher.viewPager.question.QuesOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Filled on the first get() and cached afterwards; DoubleCheck keeps that to a single creation
   * even when threads race.
   */
  private Provider<Context> ProvideActivityContextProvider;

  private Provider<Activity> ProvideActivityProvider;

  /**
   * Kept so getApplicationContext can delegate upward; this component has no application binding
   * of its own.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Each factory calls the module's provide method; wrapping it in DoubleCheck.provider means
    // that method runs at most once per component, so repeated getActivityContext calls return the
    // same object.
    this.ProvideActivityContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(activityModuleParam));
    this.ProvideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  @Override
  public Context getActivityContext() {
    return ProvideActivityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // The ApplicationComponent method is not marked nullable, so a null from it surfaces here as a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    return ProvideActivityProvider.get();
  }

  @Override
  public void inject(NewsActivity activity) {
    // Delegates to the private helper, which sets the presenter field on the activity.
    injectNewsActivity(activity);
  }

  /**
   * No fields are set on this activity; the other overloads with empty bodies below behave the
   * same.
   */
  @Override
  public void inject(AddressActivity activity) {
  }

  @Override
  public void inject(PhoneShowActivity activity) {
  }

  @Override
  public void inject(QuesOrderActivity activity) {
  }

  @Override
  public void inject(FeedbackWebActivity activity) {
  }

  @Override
  public void inject(AskTeaActivity activity) {
  }

  @Override
  public void inject(MyCourseActivity activity) {
  }

  @Override
  public void inject(CourseDetailActivity activity) {
  }

  @Override
  public void inject(LiveSearchActivity activity) {
  }

  @Override
  public void inject(ConfirmOrderActivity activity) {
  }

  @Override
  public void inject(LiveMoreActivity activity) {
  }

  @Override
  public void inject(FaqSearchActivity activity) {
  }

  private NewsActivity injectNewsActivity(NewsActivity instance) {
    // A new NewPresenterImpl per call, so two NewsActivity instances injected by one component get
    // separate presenters.
    NewsActivity_MembersInjector.injectMNewsPresenter(instance, new NewPresenterImpl());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a bad argument fails here rather than
     * in build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponent build() {
      // The module is checked first: if both are missing, the IllegalStateException names
      // ActivityModule; otherwise it names whichever type is unset.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
