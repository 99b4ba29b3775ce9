/*
 * Sets the presenter of a FindFragment from a Dagger Provider by handing it to the shared
 * BaseFragment injector.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.FindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<FindPresenter> mPresenterProvider;

  public FindFragment_MembersInjector(Provider<FindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<FindPresenter> mPresenterProvider) {
    return new FindFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // Takes one presenter per injectMembers call and stores it in the field that BaseFragment
    // declares.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
