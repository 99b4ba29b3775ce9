/*
 * Fills HomeActivity's injected fields: injectMembers takes a presenter and an RxPermissions from
 * their providers and assigns them, the presenter through the base activity's injector and
 * RxPermissions straight into the package-visible field.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.mvp.presenter.home.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class HomeActivity_MembersInjector
  implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each call invokes get() on both providers, so whether instances are shared depends on how
    // those providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(HomeActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
