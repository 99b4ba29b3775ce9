/*
 * Builds TabBillPresenter instances from a model provider and a view provider. Each get() call
 * reads both providers and constructs a fresh presenter, while newInstance skips the providers for
 * callers that already hold the two objects.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabBillContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabBillPresenter_Factory implements Factory<TabBillPresenter> {
  private final Provider<TabBillContract.Model> modelProvider;

  private final Provider<TabBillContract.View> rootViewProvider;

  public TabBillPresenter_Factory(
      Provider<TabBillContract.Model> modelProvider,
      Provider<TabBillContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabBillPresenter get() {
    // Nothing is cached, so two calls yield two presenters, each with its own page counter
    // starting at 1.
    return new TabBillPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabBillPresenter_Factory create(
      Provider<TabBillContract.Model> modelProvider,
      Provider<TabBillContract.View> rootViewProvider) {
    return new TabBillPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabBillPresenter newInstance(
      TabBillContract.Model model, TabBillContract.View rootView) {
    return new TabBillPresenter(model, rootView);
  }
}
