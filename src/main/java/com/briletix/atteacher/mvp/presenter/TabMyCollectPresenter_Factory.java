/*
 * Dagger factory for TabMyCollectPresenter, holding one provider for the model and one for the
 * root view. get() reads both providers on each call and constructs a new presenter. create wraps
 * the two providers, while newInstance builds a presenter directly from a model and view that are
 * already in hand.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabMyCollectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyCollectPresenter_Factory implements Factory<TabMyCollectPresenter> {
  private final Provider<TabMyCollectContract.Model> modelProvider;

  private final Provider<TabMyCollectContract.View> rootViewProvider;

  public TabMyCollectPresenter_Factory(
      Provider<TabMyCollectContract.Model> modelProvider,
      Provider<TabMyCollectContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabMyCollectPresenter get() {
    return new TabMyCollectPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabMyCollectPresenter_Factory create(
      Provider<TabMyCollectContract.Model> modelProvider,
      Provider<TabMyCollectContract.View> rootViewProvider) {
    return new TabMyCollectPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabMyCollectPresenter newInstance(
      TabMyCollectContract.Model model,
      TabMyCollectContract.View rootView) {
    return new TabMyCollectPresenter(model, rootView);
  }
}
