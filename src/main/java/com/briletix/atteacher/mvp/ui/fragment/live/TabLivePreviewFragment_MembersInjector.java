/*
 * Fills a TabLivePreviewFragment's injected fields: injectMembers takes a value from each of its
 * two providers and passes them to the base-class injectors, which set the presenter and the
 * Unused member.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLivePreviewFragment_MembersInjector implements MembersInjector<TabLivePreviewFragment> {
  private final Provider<TabPreviewPresenter> mPresenterProvider;

  private final Provider<Unused> mUnusedProvider;

  public TabLivePreviewFragment_MembersInjector(Provider<TabPreviewPresenter> mPresenterProvider,
      Provider<Unused> mUnusedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUnusedProvider = mUnusedProvider;
  }

  public static MembersInjector<TabLivePreviewFragment> create(
      Provider<TabPreviewPresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    return new TabLivePreviewFragment_MembersInjector(mPresenterProvider, mUnusedProvider);
  }

  /**
   * Each call asks the providers again, so whether a repeated injection gets the same presenter
   * depends on how that provider is scoped.
   */
  @Override
  public void injectMembers(TabLivePreviewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
  }
}
