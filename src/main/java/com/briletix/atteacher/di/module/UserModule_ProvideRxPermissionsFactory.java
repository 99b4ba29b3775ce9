/*
 * Supplies an RxPermissions object to Dagger by fetching a UserContract.View and passing it to
 * UserModule.provideRxPermissions, refusing a null result.
 */
package com.briletix.atteacher.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Kept as a Provider so the view is looked up on every get() call, not at construction.
   */
  private final Provider<UserContract.View> viewProvider;

  public UserModule_ProvideRxPermissionsFactory(Provider<UserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Not cached: each call asks the provider for the view and calls the module method anew.
    return provideRxPermissions(viewProvider.get());
  }

  public static UserModule_ProvideRxPermissionsFactory create(
      Provider<UserContract.View> viewProvider) {
    return new UserModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * Throws a NullPointerException if UserModule.provideRxPermissions returns null.
   */
  public static RxPermissions provideRxPermissions(UserContract.View view) {
    return Preconditions.checkNotNull(UserModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
