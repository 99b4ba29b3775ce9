/*
 * Implements MyCourseComponent. The builder collects a MyCourseContract.View and an AppComponent,
 * rejects null in either setter, and build() requires both before creating the component.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.mvp.contract.MyCourseContract;
import com.briletix.atteacher.mvp.ui.activity.course.MyCourseActivity;

import dagger.internal.Preconditions;

public final class DaggerMyCourseComponent implements MyCourseComponent {
  private DaggerMyCourseComponent(AppComponent appComponentParam, MyCourseContract.View viewParam) {
  }

  public static MyCourseComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyCourseActivity activity) {
  }

  /**
   * Private, so callers reach it only through builder(), typed as the MyCourseComponent.Builder
   * interface; the covariant setter returns keep chaining possible.
   */
  private static final class Builder implements MyCourseComponent.Builder {
    private MyCourseContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(MyCourseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyCourseComponent build() {
      // A missing view is reported before a missing appComponent, each as an IllegalStateException
      // naming that type.
      Preconditions.checkBuilderRequirement(view, MyCourseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCourseComponent(appComponent, view);
    }
  }
}
