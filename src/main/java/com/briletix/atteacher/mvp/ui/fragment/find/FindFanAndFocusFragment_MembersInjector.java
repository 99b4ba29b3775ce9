/*
 * Sets the presenter of a FindFanAndFocusFragment from a Dagger Provider. It does this by passing
 * the fragment to the shared BaseFragment injector, which fills the base class field.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.FindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFanAndFocusFragment_MembersInjector implements MembersInjector<FindFanAndFocusFragment> {
  private final Provider<FindPresenter> mPresenterProvider;

  public FindFanAndFocusFragment_MembersInjector(Provider<FindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFanAndFocusFragment> create(
      Provider<FindPresenter> mPresenterProvider) {
    return new FindFanAndFocusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFanAndFocusFragment instance) {
    // Each injectMembers call makes a fresh get(). Whether that returns a new presenter or a
    // shared one depends on the provider's binding scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
