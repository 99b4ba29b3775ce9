/*
 * Supplies the activity's presenter: each injectMembers call takes a value from the provider and
 * hands it to BaseActivity_MembersInjector.injectMPresenter, which sets it on the instance.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.EvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateActivity_MembersInjector implements MembersInjector<EvaluateActivity> {
  private final Provider<EvaluatePresenter> mPresenterProvider;

  public EvaluateActivity_MembersInjector(Provider<EvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateActivity> create(
      Provider<EvaluatePresenter> mPresenterProvider) {
    return new EvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateActivity instance) {
    // Whether get() returns a new or a shared presenter depends on the scope bound to the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
