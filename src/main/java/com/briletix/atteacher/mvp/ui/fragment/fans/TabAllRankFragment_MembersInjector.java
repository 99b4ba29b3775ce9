/*
 * Dagger members injector for TabAllRankFragment: it holds a presenter provider and, on each
 * injectMembers call, gets a presenter from it and hands it to the base fragment injector, which
 * sets it on the fragment.
 */
package com.briletix.atteacher.mvp.ui.fragment.fans;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TabAllRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabAllRankFragment_MembersInjector implements MembersInjector<TabAllRankFragment> {
  private final Provider<TabAllRankPresenter> mPresenterProvider;

  public TabAllRankFragment_MembersInjector(Provider<TabAllRankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabAllRankFragment> create(
      Provider<TabAllRankPresenter> mPresenterProvider) {
    return new TabAllRankFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabAllRankFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
