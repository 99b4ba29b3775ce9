/*
 * Gives a CodeLoginActivity its presenter. The injector keeps a Provider of CodeLoginPresenter,
 * and on each injectMembers call it takes an instance from that provider and passes it to the base
 * activity's presenter injection.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.CodeLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeLoginActivity_MembersInjector implements MembersInjector<CodeLoginActivity> {
  private final Provider<CodeLoginPresenter> mPresenterProvider;

  public CodeLoginActivity_MembersInjector(Provider<CodeLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeLoginActivity> create(
      Provider<CodeLoginPresenter> mPresenterProvider) {
    return new CodeLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeLoginActivity instance) {
    // A new get() happens on every call. Whether the activity receives a shared presenter or a
    // fresh one depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
