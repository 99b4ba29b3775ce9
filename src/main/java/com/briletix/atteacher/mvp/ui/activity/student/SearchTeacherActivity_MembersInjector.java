/*
 * Dagger members injector for SearchTeacherActivity: it holds a presenter provider and, on
 * injectMembers, sets the activity's presenter field through the base activity's injector.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.SearchTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTeacherActivity_MembersInjector implements MembersInjector<SearchTeacherActivity> {
  private final Provider<SearchTeacherPresenter> mPresenterProvider;

  public SearchTeacherActivity_MembersInjector(Provider<SearchTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchTeacherActivity> create(
      Provider<SearchTeacherPresenter> mPresenterProvider) {
    return new SearchTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchTeacherActivity instance) {
    // Each call asks the provider for a presenter, so whether instances are shared is decided by
    // the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
