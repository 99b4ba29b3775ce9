/*
 * Injects WXPayEntryActivity's presenter: each injectMembers call takes a PayPresenter from the
 * held provider and hands it to the base-activity injector to set on the instance.
 */
package com.briletix.faqs.student.wxapi;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public WXPayEntryActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<PayPresenter> mPresenterProvider) {
    return new WXPayEntryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // A fresh get() happens on every call, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
