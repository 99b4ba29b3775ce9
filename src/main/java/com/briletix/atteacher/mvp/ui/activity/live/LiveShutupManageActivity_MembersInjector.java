/*
 * Supplies LiveShutupManageActivity with its presenter. Each injectMembers call takes one
 * presenter from the provider and sets it through the base activity's injector, and create wraps a
 * provider for this use.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.LiveShutupManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveShutupManageActivity_MembersInjector implements MembersInjector<LiveShutupManageActivity> {
  private final Provider<LiveShutupManagePresenter> mPresenterProvider;

  public LiveShutupManageActivity_MembersInjector(
      Provider<LiveShutupManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveShutupManageActivity> create(
      Provider<LiveShutupManagePresenter> mPresenterProvider) {
    return new LiveShutupManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveShutupManageActivity instance) {
    // The provider decides whether get returns a new presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
