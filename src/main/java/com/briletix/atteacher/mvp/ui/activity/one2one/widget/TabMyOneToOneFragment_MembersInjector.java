/*
 * Gives a TabMyOneToOneFragment its presenter and an Unused instance. Each injectMembers call
 * takes one value from each Provider held since construction or create. It passes those values to
 * the base-fragment injectors, which set the inherited fields.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.widget;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabMyOneToOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TabMyOneToOneFragment_MembersInjector implements MembersInjector<TabMyOneToOneFragment> {
  private final Provider<TabMyOneToOnePresenter> mPresenterProvider;

  private final Provider<Unused> mUnusedProvider;

  public TabMyOneToOneFragment_MembersInjector(Provider<TabMyOneToOnePresenter> mPresenterProvider,
      Provider<Unused> mUnusedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUnusedProvider = mUnusedProvider;
  }

  public static MembersInjector<TabMyOneToOneFragment> create(
      Provider<TabMyOneToOnePresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    return new TabMyOneToOneFragment_MembersInjector(mPresenterProvider, mUnusedProvider);  }


  @Override
  public void injectMembers(TabMyOneToOneFragment instance) {
    // The presenter is set first, then Unused. Whether a call gets a new object or a shared one
    // depends on each provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
  }
}
