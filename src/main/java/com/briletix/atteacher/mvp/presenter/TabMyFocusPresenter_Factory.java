/*
 * Dagger factory for TabMyFocusPresenter, holding a model provider and a root-view provider. get()
 * reads both providers every time it is called and constructs a new presenter. create wraps the
 * providers in a factory, while newInstance builds a presenter directly from a model and view
 * supplied by the caller.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabMyFocusContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyFocusPresenter_Factory implements Factory<TabMyFocusPresenter> {
  private final Provider<TabMyFocusContract.Model> modelProvider;

  private final Provider<TabMyFocusContract.View> rootViewProvider;

  public TabMyFocusPresenter_Factory(
      Provider<TabMyFocusContract.Model> modelProvider,
      Provider<TabMyFocusContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabMyFocusPresenter get() {
    return new TabMyFocusPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabMyFocusPresenter_Factory create(
      Provider<TabMyFocusContract.Model> modelProvider,
      Provider<TabMyFocusContract.View> rootViewProvider) {
    return new TabMyFocusPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabMyFocusPresenter newInstance(
      TabMyFocusContract.Model model,
      TabMyFocusContract.View rootView) {
    return new TabMyFocusPresenter(model, rootView);
  }
}
