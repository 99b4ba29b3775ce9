/*
 * Dagger factory for TabLivePresenter. get() pulls a fresh model and view from the two providers
 * on each call and builds a new presenter from them. create wraps the providers in a factory, and
 * newInstance builds a presenter straight from a given model and view without going through
 * providers.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabLiveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabLivePresenter_Factory implements Factory<TabLivePresenter> {
  private final Provider<TabLiveContract.Model> modelProvider;

  private final Provider<TabLiveContract.View> viewProvider;

  public TabLivePresenter_Factory(
      Provider<TabLiveContract.Model> modelProvider,
      Provider<TabLiveContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TabLivePresenter get() {
    return new TabLivePresenter(modelProvider.get(), viewProvider.get());
  }

  public static TabLivePresenter_Factory create(
      Provider<TabLiveContract.Model> modelProvider,
      Provider<TabLiveContract.View> viewProvider) {
    return new TabLivePresenter_Factory(modelProvider, viewProvider);
  }

  public static TabLivePresenter newInstance(
      TabLiveContract.Model model,
      TabLiveContract.View view) {
    return new TabLivePresenter(model, view);
  }
}
