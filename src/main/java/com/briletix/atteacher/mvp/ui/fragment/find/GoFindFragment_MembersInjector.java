/*
 * Assigns GoFindFragment's two @Inject fields, the presenter and the adapter, from providers held
 * since construction. injectMembers asks each provider for a value with get and passes it to the
 * matching static setter. The static setters can also be called on their own, and create is a
 * factory equivalent to the constructor.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import com.briletix.atteacher.mvp.ui.adapter.FindAdapter;
import com.briletix.atteacher.viewPager.find.VodListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoFindFragment_MembersInjector implements MembersInjector<GoFindFragment> {
  private final Provider<VodListPresenterImpl> mListPresenterProvider;

  private final Provider<FindAdapter> adapterProvider;

  public GoFindFragment_MembersInjector(
      Provider<VodListPresenterImpl> mListPresenterProvider,
      Provider<FindAdapter> adapterProvider) {
    this.mListPresenterProvider = mListPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GoFindFragment> create(
      Provider<VodListPresenterImpl> mListPresenterProvider,
      Provider<FindAdapter> adapterProvider) {
    return new GoFindFragment_MembersInjector(mListPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GoFindFragment instance) {
    // Each injectMembers call takes a new get from both providers, whatever scope those providers
    // apply.
    injectMListPresenter(instance, mListPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectMListPresenter(GoFindFragment instance,
      VodListPresenterImpl mListPresenter) {
    instance.mListPresenter = mListPresenter;
  }

  public static void injectAdapter(GoFindFragment instance, FindAdapter adapter) {
    instance.adapter = adapter;
  }
}
