/*
 * Puts an AlbumPresenter into an AlbumActivity: the injector keeps a provider, and each
 * injectMembers call takes one presenter from it and stores it through the base activity's
 * injection method.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.AlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumActivity_MembersInjector implements MembersInjector<AlbumActivity> {
  private final Provider<AlbumPresenter> mPresenterProvider;

  public AlbumActivity_MembersInjector(Provider<AlbumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlbumActivity> create(Provider<AlbumPresenter> mPresenterProvider) {
    return new AlbumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumActivity instance) {
    // get() is called once per injection; whether the same presenter comes back depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
