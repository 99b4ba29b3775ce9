/*
 * Supplies IncomeDataActivity with its presenter: injectMembers asks the provider for a presenter
 * and hands it to the base activity injector, which sets mPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.IncomDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeDataActivity_MembersInjector implements MembersInjector<IncomeDataActivity> {
  private final Provider<IncomDataPresenter> mPresenterProvider;

  public IncomeDataActivity_MembersInjector(Provider<IncomDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncomeDataActivity> create(
      Provider<IncomDataPresenter> mPresenterProvider) {
    return new IncomeDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncomeDataActivity instance) {
    // The provider is asked again on every injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
