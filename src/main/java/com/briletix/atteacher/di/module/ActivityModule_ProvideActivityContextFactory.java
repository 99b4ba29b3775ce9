/*
 * Factory that a Dagger component calls to obtain the activity Context from an ActivityModule;
 * get() delegates to the static helper below.
 */
package com.briletix.atteacher.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityContextFactory
    implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return ProvideActivityContext(module);
  }

  public static ActivityModule_ProvideActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module returns null; nothing is cached,
   * so each call asks the module again.
   */
  public static Context ProvideActivityContext(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.ProvideActivityContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
