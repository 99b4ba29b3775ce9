/*
 * Fills the two injectable fields of TeaQuesOrderListPagerFragment, adapter and
 * mTeaQuesOrdersListPresenter, from Dagger providers. On each call, injectMembers asks each
 * provider for a value and hands it to a static setter, which writes the field directly. The
 * fields must therefore be visible within this package. The static create method and the setters
 * let other injection code build or reuse this logic without calling the constructor.
 */
package com.briletix.atteacher.viewPager.question;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeaQuesOrderListPagerFragment_MembersInjector
    implements MembersInjector<TeaQuesOrderListPagerFragment> {
  private final Provider<TeaQuesOrdersListAdapter> adapterProvider;

  private final Provider<TeaQuesOrdersListPresenterImpl> mTeaQuesOrdersListPresenterProvider;

  public TeaQuesOrderListPagerFragment_MembersInjector(
      Provider<TeaQuesOrdersListAdapter> adapterProvider,
      Provider<TeaQuesOrdersListPresenterImpl> mTeaQuesOrdersListPresenterProvider) {
    this.adapterProvider = adapterProvider;
    this.mTeaQuesOrdersListPresenterProvider = mTeaQuesOrdersListPresenterProvider;
  }

  public static MembersInjector<TeaQuesOrderListPagerFragment> create(
      Provider<TeaQuesOrdersListAdapter> adapterProvider,
      Provider<TeaQuesOrdersListPresenterImpl> mTeaQuesOrdersListPresenterProvider) {
    return new TeaQuesOrderListPagerFragment_MembersInjector(adapterProvider, mTeaQuesOrdersListPresenterProvider);
  }

  @Override
  public void injectMembers(TeaQuesOrderListPagerFragment instance) {
    // The adapter is set before the presenter. Whether each get() returns a new object or a shared
    // one depends on the provider's scope.
    injectAdapter(instance, adapterProvider.get());
    injectMTeaQuesOrdersListPresenter(instance, mTeaQuesOrdersListPresenterProvider.get());
  }

  public static void injectAdapter(TeaQuesOrderListPagerFragment instance,
      TeaQuesOrdersListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMTeaQuesOrdersListPresenter(TeaQuesOrderListPagerFragment instance,
      TeaQuesOrdersListPresenterImpl mTeaQuesOrdersListPresenter) {
    instance.mTeaQuesOrdersListPresenter = mTeaQuesOrdersListPresenter;
  }
}
