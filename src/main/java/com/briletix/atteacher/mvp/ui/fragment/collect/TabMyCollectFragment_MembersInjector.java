/*
 * Dagger MembersInjector for TabMyCollectFragment that sets the two fields its base classes
 * declare. injectMembers takes one value from each provider and passes it to the matching
 * base-class injector: the presenter to BaseFragment's and the Unused marker to
 * BaseLazyLoadFragment's. The fragment itself declares no injected fields.
 */
package com.briletix.atteacher.mvp.ui.fragment.collect;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabMyCollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMyCollectFragment_MembersInjector implements MembersInjector<TabMyCollectFragment> {
  private final Provider<TabMyCollectPresenter> mPresenterProvider;

  /**
   * Supplies the Unused value that BaseLazyLoadFragment's injector sets on the fragment.
   */
  private final Provider<Unused> mUnusedProvider;

  public TabMyCollectFragment_MembersInjector(Provider<TabMyCollectPresenter> mPresenterProvider,
      Provider<Unused> mUnusedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUnusedProvider = mUnusedProvider;
  }

  public static MembersInjector<TabMyCollectFragment> create(
      Provider<TabMyCollectPresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    return new TabMyCollectFragment_MembersInjector(mPresenterProvider, mUnusedProvider);
  }

  @Override
  public void injectMembers(TabMyCollectFragment instance) {
    // The presenter is set first through the base fragment's injector, then the lazy-load base
    // receives its Unused value.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
  }
}
