/*
 * Injects the presenter into a ShopCartActivity. The Dagger component creates this injector with a
 * presenter provider, and each injectMembers call takes a presenter from that provider. It then
 * hands the presenter to the base-activity helper, which stores it in mPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.ShopCartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCartActivity_MembersInjector implements MembersInjector<ShopCartActivity> {
  private final Provider<ShopCartPresenter> mPresenterProvider;

  public ShopCartActivity_MembersInjector(Provider<ShopCartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopCartActivity> create(
      Provider<ShopCartPresenter> mPresenterProvider) {
    return new ShopCartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopCartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
