/*
 * Dagger members injector for RecordActivity. It holds a provider of RecordPresenter, and on
 * injectMembers it takes a presenter from it and stores it through the base activity's injector.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.RecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecordActivity_MembersInjector implements MembersInjector<RecordActivity> {
  private final Provider<RecordPresenter> mPresenterProvider;

  public RecordActivity_MembersInjector(Provider<RecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordActivity> create(
      Provider<RecordPresenter> mPresenterProvider) {
    return new RecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordActivity instance) {
    // The provider is asked again on each call, so whether presenters are shared depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
