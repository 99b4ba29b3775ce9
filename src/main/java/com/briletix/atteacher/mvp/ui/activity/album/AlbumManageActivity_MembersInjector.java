/*
 * Supplies AlbumManageActivity's presenter for Dagger: each injectMembers call asks the provider
 * passed to the constructor or to create for a presenter and sets it on the activity through the
 * base activity's injector.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.AlbumManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumManageActivity_MembersInjector implements MembersInjector<AlbumManageActivity> {
  private final Provider<AlbumManagePresenter> mPresenterProvider;

  public AlbumManageActivity_MembersInjector(Provider<AlbumManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlbumManageActivity> create(
      Provider<AlbumManagePresenter> mPresenterProvider) {
    return new AlbumManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
