/*
 * Fills HomeNewFragment's injected members: create wraps a presenter provider, and injectMembers
 * takes a HomeNewPresenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.HomeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNewFragment_MembersInjector implements MembersInjector<HomeNewFragment> {
  private final Provider<HomeNewPresenter> mPresenterProvider;

  public HomeNewFragment_MembersInjector(Provider<HomeNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeNewFragment> create(
      Provider<HomeNewPresenter> mPresenterProvider) {
    return new HomeNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeNewFragment instance) {
    // The provider is queried on each injection rather than when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
