/*
 * Puts a NewsPresenterImpl into NewsActivity's field. injectMembers draws one presenter from the
 * provider on each call and hands it to the static setter, which can also be used on its own.
 */
package com.briletix.atteacher.viewPager.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<NewPresenterImpl> mNewsPresenterProvider;

  public NewsActivity_MembersInjector(Provider<NewPresenterImpl> mNewsPresenterProvider) {
    this.mNewsPresenterProvider = mNewsPresenterProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<NewPresenterImpl> mNewsPresenterProvider) {
    return new NewsActivity_MembersInjector(mNewsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // The provider is asked again on every injection, so whether two activities share a presenter
    // depends only on what the provider returns.
    injectMNewsPresenter(instance, mNewsPresenterProvider.get());
  }

  public static void injectMNewsPresenter(NewsActivity instance, NewPresenterImpl mNewsPresenter) {
    instance.mNewsPresenter = mNewsPresenter;
  }
}
