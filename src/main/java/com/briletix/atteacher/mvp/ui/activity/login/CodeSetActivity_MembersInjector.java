/*
 * Gives a CodeSetActivity its presenter. The injector keeps a Provider of CodeSetPresenter, and on
 * each injectMembers call it takes an instance from that provider and passes it to the base
 * activity's presenter injection.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.CodeSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeSetActivity_MembersInjector implements MembersInjector<CodeSetActivity> {
  private final Provider<CodeSetPresenter> mPresenterProvider;

  public CodeSetActivity_MembersInjector(Provider<CodeSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeSetActivity> create(
      Provider<CodeSetPresenter> mPresenterProvider) {
    return new CodeSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeSetActivity instance) {
    // A new get() happens on every call. Whether the instance is shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
