/*
 * Supplies MyAddressActivity with its presenter. injectMembers asks the provider for a
 * MyAddressPresenter and hands it to the base activity injector, which stores it as the activity's
 * mPresenter. Each call takes a new value from the provider, so any scoping is decided by that
 * provider.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.MyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressActivity_MembersInjector implements MembersInjector<MyAddressActivity> {
  private final Provider<MyAddressPresenter> mPresenterProvider;

  public MyAddressActivity_MembersInjector(Provider<MyAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAddressActivity> create(
      Provider<MyAddressPresenter> mPresenterProvider) {
    return new MyAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
