/*
 * Injects a TabInfoFragment by taking a TabInfoPresenter from the provider and storing it through
 * BaseFragment's presenter injector. The provider is asked for a presenter on each injectMembers
 * call, and scoping is left to the provider.
 */
package com.briletix.atteacher.mvp.ui.fragment.info;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TabInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabInfoFragment_MembersInjector implements MembersInjector<TabInfoFragment> {
  private final Provider<TabInfoPresenter> mPresenterProvider;

  public TabInfoFragment_MembersInjector(Provider<TabInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabInfoFragment> create(
      Provider<TabInfoPresenter> mPresenterProvider) {
    return new TabInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabInfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
