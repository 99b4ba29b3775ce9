/*
 * Dagger Factory that hands out the Activity from an ActivityModule, with get() routed through the
 * static ProvideActivity.
 */
package com.briletix.atteacher.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return ProvideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  public static Activity ProvideActivity(ActivityModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // missing Activity fails at injection rather than later when it is used.
    return Preconditions.checkNotNull(instance.ProvideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
