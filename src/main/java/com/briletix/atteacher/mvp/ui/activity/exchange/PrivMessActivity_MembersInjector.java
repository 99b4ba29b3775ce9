/*
 * Supplies PrivMessActivity's presenter dependency. It keeps a Provider of PrivMessPresenter and,
 * on each injectMembers call, takes one presenter from it and stores it in the base activity's
 * mPresenter field.
 */
package com.briletix.atteacher.mvp.ui.activity.exchange;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.PrivMessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivMessActivity_MembersInjector implements MembersInjector<PrivMessActivity> {
  private final Provider<PrivMessPresenter> mPresenterProvider;

  public PrivMessActivity_MembersInjector(
      Provider<PrivMessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivMessActivity> create(
      Provider<PrivMessPresenter> mPresenterProvider) {
    return new PrivMessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivMessActivity instance) {
    // Each call asks the provider again; whether that yields a new or shared presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
