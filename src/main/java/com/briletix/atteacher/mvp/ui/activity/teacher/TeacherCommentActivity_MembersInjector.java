/*
 * Injects TeacherCommentActivity's presenter: injectMembers pulls one presenter from the provider
 * per call and hands it to the base activity's mPresenter setter.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TeacherCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TeacherCommentActivity_MembersInjector implements MembersInjector<TeacherCommentActivity> {
  /**
   * Stored as given; create and the constructor build the same injector.
   */
  private final Provider<TeacherCommentPresenter> mPresenterProvider;

  public TeacherCommentActivity_MembersInjector(Provider<TeacherCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherCommentActivity> create(
      Provider<TeacherCommentPresenter> mPresenterProvider) {
    return new TeacherCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherCommentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
