/*
 * Injects TeacherDetailActivity's presenter for Dagger. It keeps the provider given to the
 * constructor or create, and each injectMembers call takes one presenter from it. That presenter
 * goes to the base activity injector, which sets mPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TeacherDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherDetailActivity_MembersInjector implements MembersInjector<TeacherDetailActivity> {
  private final Provider<TeacherDetailPresenter> mPresenterProvider;

  public TeacherDetailActivity_MembersInjector(Provider<TeacherDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherDetailActivity> create(
      Provider<TeacherDetailPresenter> mPresenterProvider) {
    return new TeacherDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
