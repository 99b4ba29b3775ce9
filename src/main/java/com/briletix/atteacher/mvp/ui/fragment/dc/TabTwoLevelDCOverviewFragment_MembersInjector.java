/*
 * Injects a TabTwoLevelDCOverviewFragment with its presenter and an Unused value, drawing each
 * from its own Provider. The two base-class injectors store them in the fragment's inherited
 * fields.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabDCOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabTwoLevelDCOverviewFragment_MembersInjector implements MembersInjector<TabTwoLevelDCOverviewFragment> {
  private final Provider<TabDCOverviewPresenter> mPresenterProvider;

  private final Provider<Unused> mUnusedProvider;

  public TabTwoLevelDCOverviewFragment_MembersInjector(
      Provider<TabDCOverviewPresenter> mPresenterProvider,
      Provider<Unused> mUnusedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUnusedProvider = mUnusedProvider;
  }

  public static MembersInjector<TabTwoLevelDCOverviewFragment> create(
      Provider<TabDCOverviewPresenter> mPresenterProvider,
      Provider<Unused> mUnusedProvider) {
    return new TabTwoLevelDCOverviewFragment_MembersInjector(mPresenterProvider, mUnusedProvider);
  }

  /**
   * The presenter is fetched and stored first. Then the Unused value is fetched and stored through
   * the lazy-load base injector.
   */
  @Override
  public void injectMembers(TabTwoLevelDCOverviewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
  }
}
