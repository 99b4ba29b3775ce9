/*
 * Supplies a TabOneToOneManageFragment with its presenter and its Unused value from two providers.
 * Each injectMembers call calls get once on each provider and passes the results to the base-class
 * injectors, presenter first, then Unused. create builds the same object as the constructor.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.widget;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabOneToOneManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabOneToOneManageFragment_MembersInjector implements MembersInjector<TabOneToOneManageFragment> {
  private final Provider<TabOneToOneManagePresenter> mPresenterProvider;

  private final Provider<Unused> mUnusedProvider;

  public TabOneToOneManageFragment_MembersInjector(
      Provider<TabOneToOneManagePresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUnusedProvider = mUnusedProvider;
  }

  public static MembersInjector<TabOneToOneManageFragment> create(
      Provider<TabOneToOneManagePresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    return new TabOneToOneManageFragment_MembersInjector(mPresenterProvider, mUnusedProvider);
  }

  @Override
  public void injectMembers(TabOneToOneManageFragment instance) {
    // The fragment's later calls such as getList in lazyLoadData go through the presenter set
    // here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
  }
}
