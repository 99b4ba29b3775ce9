/*
 * Supplies a ContactTeacherActivity with its presenter through Dagger. The provider given to the
 * constructor or create is stored, and each injectMembers call takes one presenter from it and
 * sets it on the activity through the base activity's injector.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.ContactTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactTeacherActivity_MembersInjector implements MembersInjector<ContactTeacherActivity> {
  private final Provider<ContactTeacherPresenter> mPresenterProvider;

  public ContactTeacherActivity_MembersInjector(
      Provider<ContactTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactTeacherActivity> create(
      Provider<ContactTeacherPresenter> mPresenterProvider) {
    return new ContactTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactTeacherActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
