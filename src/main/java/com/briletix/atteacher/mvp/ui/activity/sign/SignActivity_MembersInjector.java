/*
 * Supplies SignActivity's dependencies for Dagger. injectMembers takes a SignPresenter from the
 * provider and sets it as the activity's presenter through the base activity's injector. create
 * builds one injector around a given provider.
 */
package com.briletix.atteacher.mvp.ui.activity.sign;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.SignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
  private final Provider<SignPresenter> mPresenterProvider;

  public SignActivity_MembersInjector(Provider<SignPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignActivity> create(Provider<SignPresenter> mPresenterProvider) {
    return new SignActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
