/*
 * Dagger factory for TabMyFansPresenter. get() asks the model and root-view providers for a value
 * each time and constructs a new presenter with them. create wraps both providers in a new
 * factory, and newInstance skips providers and builds a presenter directly from the given model
 * and view.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabMyFansContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyFansPresenter_Factory implements Factory<TabMyFansPresenter> {
  private final Provider<TabMyFansContract.Model> modelProvider;

  private final Provider<TabMyFansContract.View> rootViewProvider;

  public TabMyFansPresenter_Factory(
      Provider<TabMyFansContract.Model> modelProvider,
      Provider<TabMyFansContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabMyFansPresenter get() {
    return new TabMyFansPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabMyFansPresenter_Factory create(
      Provider<TabMyFansContract.Model> modelProvider,
      Provider<TabMyFansContract.View> rootViewProvider) {
    return new TabMyFansPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabMyFansPresenter newInstance(
      TabMyFansContract.Model model,
      TabMyFansContract.View rootView) {
    return new TabMyFansPresenter(model, rootView);
  }
}
