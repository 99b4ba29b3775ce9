/*
 * Supplies a DataDetailActivity with its presenter. It keeps the provider passed in at
 * construction, and each injectMembers call hands the provider's current result to the
 * base-activity injector, which sets mPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.dc;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.DataDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataDetailActivity_MembersInjector implements MembersInjector<DataDetailActivity> {
  private final Provider<DataDetailPresenter> mPresenterProvider;

  public DataDetailActivity_MembersInjector(Provider<DataDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataDetailActivity> create(
      Provider<DataDetailPresenter> mPresenterProvider) {
    return new DataDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataDetailActivity instance) {
    // There is one get() per injection, so each activity instance receives whatever the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
