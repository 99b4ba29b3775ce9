/*
 * Fills a MainFragment's presenter. It takes one MainPresenter from the provider and hands it to
 * the base fragment's injector, which sets the field declared in the base class.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPresenter> mPresenterProvider;
  
  public MainFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new MainFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(MainFragment instance) {
    // The provider is asked again on each injection; whether that yields a new presenter depends
    // on its binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
