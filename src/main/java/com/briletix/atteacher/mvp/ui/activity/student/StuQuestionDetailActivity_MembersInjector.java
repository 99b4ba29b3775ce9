/*
 * Supplies StuQuestionDetailActivity with its presenter. injectMembers takes a value from the held
 * provider and passes it to the base activity's presenter setter, which mPresenter calls in the
 * activity rely on.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.StuTeaQuesDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class StuQuestionDetailActivity_MembersInjector
    implements MembersInjector<StuQuestionDetailActivity> {
  private final Provider<StuTeaQuesDetailPresenter> mPresenterProvider;

  public StuQuestionDetailActivity_MembersInjector(
      Provider<StuTeaQuesDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<StuQuestionDetailActivity> create(
      Provider<StuTeaQuesDetailPresenter> mPresenterProvider) {
    return new StuQuestionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StuQuestionDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
