/*
 * Factory a Dagger component uses to obtain a Context from a FragmentModule, through the module's
 * provideActivityContext method.
 */
package com.briletix.atteacher.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityContextFactory
    implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static FragmentModule_ProvideActivityContextFactory create(FragmentModule module) {
    return new FragmentModule_ProvideActivityContextFactory(module);
  }

  /**
   * Rejects a null result with a NullPointerException carrying this message; nothing is cached, so
   * each get() calls the module afresh.
   */
  public static Context provideActivityContext(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivityContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
