/*
 * Gives a TabHomeSearchFragment its presenter. create wraps a provider, and each injectMembers
 * call takes a value from that provider and stores it as the fragment's mPresenter through the
 * base-fragment injector. This runs when the fragment's setupFragmentComponent calls inject, and
 * every presenter call in the fragment depends on it.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TabHomeSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabHomeSearchFragment_MembersInjector implements MembersInjector<TabHomeSearchFragment> {
  private final Provider<TabHomeSearchPresenter> mPresenterProvider;

  public TabHomeSearchFragment_MembersInjector(
      Provider<TabHomeSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabHomeSearchFragment> create(
      Provider<TabHomeSearchPresenter> mPresenterProvider) {
    return new TabHomeSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabHomeSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
