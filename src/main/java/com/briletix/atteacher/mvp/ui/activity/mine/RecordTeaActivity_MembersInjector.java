/*
 * Dagger members injector for RecordTeaActivity. It keeps a provider of RecordModifyPresenter and,
 * on each injectMembers call, obtains a presenter from it and stores it in the activity through
 * the base activity's presenter injector.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.RecordModifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordTeaActivity_MembersInjector implements MembersInjector<RecordTeaActivity> {
  private final Provider<RecordModifyPresenter> mPresenterProvider;

  public RecordTeaActivity_MembersInjector(Provider<RecordModifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordTeaActivity> create(
      Provider<RecordModifyPresenter> mPresenterProvider) {
    return new RecordTeaActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordTeaActivity instance) {
    // get() runs once per injection, so whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
