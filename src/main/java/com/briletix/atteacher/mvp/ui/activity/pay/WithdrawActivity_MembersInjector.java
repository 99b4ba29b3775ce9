/*
 * Dagger member injector for WithdrawActivity: the component calls injectMembers, which takes a
 * WithdrawPresenter from the provider and hands it to the base activity's presenter injector.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.WithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector  implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawPresenter> mPresenterProvider;

  public WithdrawActivity_MembersInjector(Provider<WithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawActivity> create(
      Provider<WithdrawPresenter> mPresenterProvider) {
    return new WithdrawActivity_MembersInjector(mPresenterProvider);
}

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // Whether get() returns a new or a shared presenter is decided by the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
