/*
 * Fills the two injected fields of StuQuesOrderListPagerFragment from providers. injectMembers
 * takes one value from each provider per call and writes it through static setters that assign the
 * fields directly.
 */
package com.briletix.atteacher.viewPager.question;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StuQuesOrderListPagerFragment_MembersInjector implements MembersInjector<StuQuesOrderListPagerFragment> {
  /**
   * Held as providers rather than values, so each injection gets whatever instance the provider
   * hands out at that moment.
   */
  private final Provider<StuQuesOrdersListAdapter> adapterProvider;

  private final Provider<StuQuesOrdersListPresenterImpl> mStuQuesOrdersListPresenterProvider;

  public StuQuesOrderListPagerFragment_MembersInjector(
      Provider<StuQuesOrdersListAdapter> adapterProvider,
      Provider<StuQuesOrdersListPresenterImpl> mStuQuesOrdersListPresenterProvider) {
    this.adapterProvider = adapterProvider;
    this.mStuQuesOrdersListPresenterProvider = mStuQuesOrdersListPresenterProvider;
  }

  public static MembersInjector<StuQuesOrderListPagerFragment> create(
      Provider<StuQuesOrdersListAdapter> adapterProvider,
      Provider<StuQuesOrdersListPresenterImpl> mStuQuesOrdersListPresenterProvider) {
    return new StuQuesOrderListPagerFragment_MembersInjector(adapterProvider, mStuQuesOrdersListPresenterProvider);
  }

  @Override
  public void injectMembers(StuQuesOrderListPagerFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectMStuQuesOrdersListPresenter(instance, mStuQuesOrdersListPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so the fragment's field must stay non-private and
   * in this package.
   */
  public static void injectAdapter(StuQuesOrderListPagerFragment instance,
      StuQuesOrdersListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMStuQuesOrdersListPresenter(StuQuesOrderListPagerFragment instance,
      StuQuesOrdersListPresenterImpl mStuQuesOrdersListPresenter) {
    instance.mStuQuesOrdersListPresenter = mStuQuesOrdersListPresenter;
  }
}
