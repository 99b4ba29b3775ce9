/*
 * Injects LiveTutorSetActivity's presenter through Dagger. It keeps a provider of
 * TutorSetPresenter, and injectMembers takes one presenter from it and passes it to the base
 * activity's injector, which stores it in the activity's presenter field.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TutorSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveTutorSetActivity_MembersInjector
    implements MembersInjector<LiveTutorSetActivity> {
  private final Provider<TutorSetPresenter> mPresenterProvider;

  public LiveTutorSetActivity_MembersInjector(Provider<TutorSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveTutorSetActivity> create(
      Provider<TutorSetPresenter> mPresenterProvider) {
    return new LiveTutorSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveTutorSetActivity instance) {
    // get() is called once for each injection, so each activity instance receives whatever the
    // provider hands out at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
