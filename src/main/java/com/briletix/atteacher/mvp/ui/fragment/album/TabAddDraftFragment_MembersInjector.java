/*
 * Fills the injected fields of a TabAddDraftFragment. It holds one provider for the presenter and
 * one for Unused. Each injectMembers call takes a value from both providers and hands them to the
 * base-class injectors for mPresenter and mUnused.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabAddDraftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabAddDraftFragment_MembersInjector implements MembersInjector<TabAddDraftFragment> {
  private final Provider<TabAddDraftPresenter> mPresenterProvider;

  private final Provider<Unused> mUnusedProvider;

  public TabAddDraftFragment_MembersInjector(Provider<TabAddDraftPresenter> mPresenterProvider,
      Provider<Unused> mUnusedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUnusedProvider = mUnusedProvider;
  }

  public static MembersInjector<TabAddDraftFragment> create(
      Provider<TabAddDraftPresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    return new TabAddDraftFragment_MembersInjector(mPresenterProvider, mUnusedProvider);}

  @Override
  public void injectMembers(TabAddDraftFragment instance) {
    // Both values are fetched at call time, so whether repeated injections share instances depends
    // on how the providers are scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
  }
}
