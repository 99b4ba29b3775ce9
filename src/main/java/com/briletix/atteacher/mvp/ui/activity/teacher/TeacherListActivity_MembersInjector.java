/*
 * Injects TeacherListActivity's presenter for Dagger. It keeps the provider given to the
 * constructor or create, and each injectMembers call takes a presenter from it. That presenter
 * goes to the base activity injector, which sets mPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TeacherListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherListActivity_MembersInjector implements MembersInjector<TeacherListActivity> {
  private final Provider<TeacherListPresenter> mPresenterProvider;

  public TeacherListActivity_MembersInjector(Provider<TeacherListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherListActivity> create(
      Provider<TeacherListPresenter> mPresenterProvider) {
    return new TeacherListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
