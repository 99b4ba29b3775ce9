/*
 * Injects a presenter into an XswBaseActivity. Each injectMembers call asks the provider for a
 * presenter and passes it to BaseActivity_MembersInjector.injectMPresenter, which stores it on the
 * activity. The static create method only wraps the provider.
 */
package com.briletix.atteacher.mvp.ui.activity.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XswBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<XswBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public XswBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<XswBaseActivity<P>> create(Provider<P> mPresenterProvider) {
    return new XswBaseActivity_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(XswBaseActivity<P> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
