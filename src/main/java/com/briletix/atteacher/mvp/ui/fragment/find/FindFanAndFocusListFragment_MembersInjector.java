/*
 * Sets the list presenter and adapter of a FindFanAndFocusListFragment from two Dagger Providers.
 * injectMembers takes one value from each provider and writes it into the fragment's
 * package-visible fields through the static helpers. Those helpers can also be called on their
 * own.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import com.briletix.atteacher.mvp.ui.adapter.FindFanAdapter;
import com.briletix.atteacher.viewPager.find.FindFanListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFanAndFocusListFragment_MembersInjector implements MembersInjector<FindFanAndFocusListFragment> {
  private final Provider<FindFanListPresenterImpl> mListPresenterProvider;

  private final Provider<FindFanAdapter> adapterProvider;

  public FindFanAndFocusListFragment_MembersInjector(
      Provider<FindFanListPresenterImpl> mListPresenterProvider,
      Provider<FindFanAdapter> adapterProvider) {
    this.mListPresenterProvider = mListPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FindFanAndFocusListFragment> create(
      Provider<FindFanListPresenterImpl> mListPresenterProvider,
      Provider<FindFanAdapter> adapterProvider) {
    return new FindFanAndFocusListFragment_MembersInjector(mListPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FindFanAndFocusListFragment instance) {
    // The presenter is set before the adapter, but neither assignment reads the other.
    injectMListPresenter(instance, mListPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, which works because the fragment's fields are package-private and
   * in the same package.
   */
  public static void injectMListPresenter(FindFanAndFocusListFragment instance,
      FindFanListPresenterImpl mListPresenter) {
    instance.mListPresenter = mListPresenter;
  }

  public static void injectAdapter(FindFanAndFocusListFragment instance,
      FindFanAdapter adapter) {
    instance.adapter = adapter;
  }
}
