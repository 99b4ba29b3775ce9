/*
 * Dagger members injector for TabScriptFragment. It holds one provider for the presenter and one
 * for an Unused object. On injectMembers it takes one value from each provider and hands them to
 * the base-class injectors of BaseFragment and BaseLazyLoadFragment.
 */
package com.briletix.atteacher.mvp.ui.fragment.script;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabScriptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TabScriptFragment_MembersInjector implements MembersInjector<TabScriptFragment> {
  private final Provider<TabScriptPresenter> mPresenterProvider;

  private final Provider<Unused> mUnusedProvider;

  public TabScriptFragment_MembersInjector(Provider<TabScriptPresenter> mPresenterProvider,
      Provider<Unused> mUnusedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUnusedProvider = mUnusedProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<TabScriptFragment> create(
      Provider<TabScriptPresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    return new TabScriptFragment_MembersInjector(mPresenterProvider, mUnusedProvider);
  }

  /**
   * Injects the presenter first and then the Unused value, calling get once on each provider per
   * injection.
   */
  @Override
  public void injectMembers(TabScriptFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
  }
}
