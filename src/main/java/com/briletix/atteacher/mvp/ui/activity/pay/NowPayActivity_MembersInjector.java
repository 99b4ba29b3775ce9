/*
 * Gives NowPayActivity its presenter: the stored Provider is asked for a NowPayPresenter on each
 * injectMembers call, and the result is set through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.NowPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NowPayActivity_MembersInjector implements MembersInjector<NowPayActivity> {
  private final Provider<NowPayPresenter> mPresenterProvider;

  public NowPayActivity_MembersInjector(Provider<NowPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NowPayActivity> create(
      Provider<NowPayPresenter> mPresenterProvider) {
    return new NowPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NowPayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
