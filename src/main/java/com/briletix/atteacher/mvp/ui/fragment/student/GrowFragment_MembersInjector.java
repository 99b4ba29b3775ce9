/*
 * Injects a GrowFragment by taking one GrowPresenter from the stored provider and passing it to
 * the base fragment's presenter injector. create and the constructor build the same injector. A
 * presenter is requested from the provider on every injectMembers call, so whether instances are
 * shared depends on the provider.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.GrowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowFragment_MembersInjector implements MembersInjector<GrowFragment> {
  private final Provider<GrowPresenter> mPresenterProvider;

  public GrowFragment_MembersInjector(Provider<GrowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GrowFragment> create(
      Provider<GrowPresenter> mPresenterProvider) {
    return new GrowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GrowFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
