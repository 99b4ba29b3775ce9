/*
 * Supplies the presenter to a MyIncomeActivity. Each injectMembers call takes one instance from
 * the provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets
 * mPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.MyIncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIncomeActivity_MembersInjector implements MembersInjector<MyIncomeActivity> {
  private final Provider<MyIncomePresenter> mPresenterProvider;

  public MyIncomeActivity_MembersInjector(Provider<MyIncomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyIncomeActivity> create(
      Provider<MyIncomePresenter> mPresenterProvider) {
    return new MyIncomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyIncomeActivity instance) {
    // provider.get() is called on every injection, so whether activities share a presenter depends
    // on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
