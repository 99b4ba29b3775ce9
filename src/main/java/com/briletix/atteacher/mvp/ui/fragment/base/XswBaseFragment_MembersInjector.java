/*
 * Dagger MembersInjector for XswBaseFragment that fills the presenter field through the base
 * fragment's injector. Each injectMembers call takes a new value from the provider, so whether
 * fragments share a presenter depends on the provider's scope.
 */
package com.briletix.atteacher.mvp.ui.fragment.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XswBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<XswBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public XswBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<XswBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new XswBaseFragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(XswBaseFragment<P> instance) {
    // Only the presenter is set here; XswBaseFragment declares no injected fields of its own.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
