/*
 * Supplies AtTeacherPagerFragment with its presenter: injectMembers takes one instance from the
 * held Provider and writes it into the fragment's mAtTeacherPresenter field.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import com.briletix.atteacher.mvp.presenter.home.AtTeacherPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtTeacherPagerFragment_MembersInjector implements MembersInjector<AtTeacherPagerFragment> {
  private final Provider<AtTeacherPresenterImpl> mAtTeacherPresenterProvider;

  public AtTeacherPagerFragment_MembersInjector(
      Provider<AtTeacherPresenterImpl> mAtTeacherPresenterProvider) {
    this.mAtTeacherPresenterProvider = mAtTeacherPresenterProvider;
  }

  public static MembersInjector<AtTeacherPagerFragment> create(
      Provider<AtTeacherPresenterImpl> mAtTeacherPresenterProvider) {
    return new AtTeacherPagerFragment_MembersInjector(mAtTeacherPresenterProvider);
  }

  @Override
  public void injectMembers(AtTeacherPagerFragment instance) {
    // Provider.get is called on every injection, so whether fragments share one presenter depends
    // on how that provider is scoped.
    injectMAtTeacherPresenter(instance, mAtTeacherPresenterProvider.get());
  }

  /**
   * Static, so the field can also be set directly with a given presenter; the field must not be
   * private for this assignment to compile.
   */
  public static void injectMAtTeacherPresenter(AtTeacherPagerFragment instance,
      AtTeacherPresenterImpl mAtTeacherPresenter) {
    instance.mAtTeacherPresenter = mAtTeacherPresenter;
  }
}
