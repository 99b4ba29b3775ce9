/*
 * Dagger members injector for TabMyFansFragment: it holds a presenter provider and, on each
 * injectMembers call, gets a presenter from it and hands it to the base fragment injector, which
 * sets it on the fragment.
 */
package com.briletix.atteacher.mvp.ui.fragment.fans;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TabMyFansPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMyFansFragment_MembersInjector implements MembersInjector<TabMyFansFragment> {
  private final Provider<TabMyFansPresenter> mPresenterProvider;

  public TabMyFansFragment_MembersInjector(Provider<TabMyFansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMyFansFragment> create(
      Provider<TabMyFansPresenter> mPresenterProvider) {
    return new TabMyFansFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMyFansFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
