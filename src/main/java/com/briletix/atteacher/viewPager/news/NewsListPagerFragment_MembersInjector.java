/*
 * Puts the presenter and the adapter into NewsListPagerFragment. injectMembers draws one object
 * from each provider per call, presenter first, and passes them to the static setters. These
 * setters write the fragment's package-private fields directly and can also be used on their own.
 */
package com.briletix.atteacher.viewPager.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListPagerFragment_MembersInjector implements MembersInjector<NewsListPagerFragment> {
  private final Provider<NewsListPresenterImpl> mNewsListPresenterProvider;

  private final Provider<NewsListAdapter> adapterProvider;

  /**
   * Providers are kept rather than objects, so each injection asks for its own presenter and
   * adapter.
   */
  public NewsListPagerFragment_MembersInjector(Provider<NewsListPresenterImpl> mNewsListPresenterProvider,
      Provider<NewsListAdapter> adapterProvider) {
    this.mNewsListPresenterProvider = mNewsListPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewsListPagerFragment> create(
      Provider<NewsListPresenterImpl> mNewsListPresenterProvider, Provider<NewsListAdapter> adapterProvider) {
    return new NewsListPagerFragment_MembersInjector(mNewsListPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewsListPagerFragment instance) {
    // The two fields do not depend on each other, so the order of these calls has no effect on
    // either.
    injectMNewsListPresenter(instance, mNewsListPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectMNewsListPresenter(NewsListPagerFragment instance,
      NewsListPresenterImpl mNewsListPresenter) {
    instance.mNewsListPresenter = mNewsListPresenter;
  }

  public static void injectAdapter(NewsListPagerFragment instance, NewsListAdapter adapter) {
    instance.adapter = adapter;
  }
}
