/*
 * Factory a Dagger component calls to build an RxPermissions for the home fragment: get() pulls
 * the current view from its provider, then hands it to HomeFragmentModule.provideRxPermissions.
 */
package com.briletix.atteacher.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.mvp.contract.home.HomeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final Provider<HomeFragmentContract.View> viewProvider;

  public HomeFragmentModule_ProvideRxPermissionsFactory(
      Provider<HomeFragmentContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * The view is looked up on each get() rather than stored, and a new RxPermissions results every
   * time.
   */
  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static HomeFragmentModule_ProvideRxPermissionsFactory create(
      Provider<HomeFragmentContract.View> viewProvider) {
    return new HomeFragmentModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static RxPermissions provideRxPermissions(HomeFragmentContract.View view) {
    return Preconditions.checkNotNull(
        HomeFragmentModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
