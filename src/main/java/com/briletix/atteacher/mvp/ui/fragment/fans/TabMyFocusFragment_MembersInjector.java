/*
 * Supplies a TabMyFocusFragment with its presenter by taking one from the provider and setting it
 * as mPresenter through the base fragment's injector.
 */
package com.briletix.atteacher.mvp.ui.fragment.fans;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TabMyFocusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TabMyFocusFragment_MembersInjector implements MembersInjector<TabMyFocusFragment> {
  private final Provider<TabMyFocusPresenter> mPresenterProvider;

  public TabMyFocusFragment_MembersInjector(Provider<TabMyFocusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMyFocusFragment> create(
      Provider<TabMyFocusPresenter> mPresenterProvider) {
    return new TabMyFocusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMyFocusFragment instance) {
    // get() is called once for each injection; whether it returns a fresh or a shared presenter
    // depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
