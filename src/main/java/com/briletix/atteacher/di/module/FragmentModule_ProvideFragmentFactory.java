/*
 * Factory through which a Dagger component gets the Fragment that a FragmentModule's
 * provideFragment returns.
 */
package com.briletix.atteacher.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideFragment(module);
  }

  public static FragmentModule_ProvideFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentFactory(module);
  }

  /**
   * Wraps the module call in a null check, throwing NullPointerException with this message if
   * provideFragment returns null.
   */
  public static Fragment provideFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
