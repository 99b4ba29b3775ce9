/*
 * Supplies StudentDetailActivity with its presenter. injectMembers takes a value from the held
 * provider and passes it to the base activity's presenter setter, which initData relies on when it
 * calls mPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.StudentDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class StudentDetailActivity_MembersInjector
    implements MembersInjector<StudentDetailActivity> {
  private final Provider<StudentDetailPresenter> mPresenterProvider;

  public StudentDetailActivity_MembersInjector(
      Provider<StudentDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<StudentDetailActivity> create(
      Provider<StudentDetailPresenter> mPresenterProvider) {
    return new StudentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
