/*
 * Fills a TabAlbumListFragment's presenter and lazy-load fields from two providers, passing each
 * value to the matching base-class injector helper.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabAlbumListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabAlbumListFragment_MembersInjector implements MembersInjector<TabAlbumListFragment> {
  private final Provider<TabAlbumListPresenter> mPresenterProvider;

  private final Provider<Unused> mUnusedProvider;

  public TabAlbumListFragment_MembersInjector(
      Provider<TabAlbumListPresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUnusedProvider = mUnusedProvider;
  }

  public static MembersInjector<TabAlbumListFragment> create(
      Provider<TabAlbumListPresenter> mPresenterProvider, Provider<Unused> mUnusedProvider) {
    return new TabAlbumListFragment_MembersInjector(mPresenterProvider, mUnusedProvider);
  }

  @Override
  public void injectMembers(TabAlbumListFragment instance) {
    // Each call asks both providers anew, presenter first; whether instances are shared between
    // fragments depends on those providers.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
  }
}
