/*
 * Factory that gives a Dagger component an RxPermissions by reading the HomeContract.View from its
 * provider and passing it to HomeModule.provideRxPermissions.
 */
package com.briletix.atteacher.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.mvp.contract.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<HomeContract.View> viewProvider;

  public HomeModule_ProvideRxPermissionsFactory(Provider<HomeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Each call reads the provider afresh and builds a new result; this class keeps no instance.
   */
  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static HomeModule_ProvideRxPermissionsFactory create(
      Provider<HomeContract.View> viewProvider) {
    return new HomeModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException carrying this message.
   */
  public static RxPermissions provideRxPermissions(HomeContract.View view) {
    return Preconditions.checkNotNull(
        HomeModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
