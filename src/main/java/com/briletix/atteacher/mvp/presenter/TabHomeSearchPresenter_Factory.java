/*
 * Produces TabHomeSearchPresenter instances. It holds a model provider and a view provider, and
 * get() asks each for a value and passes both to the presenter constructor. create wraps two
 * providers in a new factory, and newInstance builds a presenter from a model and view the caller
 * already has.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabHomeSearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabHomeSearchPresenter_Factory implements Factory<TabHomeSearchPresenter> {
  private final Provider<TabHomeSearchContract.Model> modelProvider;

  private final Provider<TabHomeSearchContract.View> rootViewProvider;

  public TabHomeSearchPresenter_Factory(
      Provider<TabHomeSearchContract.Model> modelProvider,
      Provider<TabHomeSearchContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabHomeSearchPresenter get() {
    // No instance is cached, so each presenter starts with its own page of 1.
    return new TabHomeSearchPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabHomeSearchPresenter_Factory create(
      Provider<TabHomeSearchContract.Model> modelProvider,
      Provider<TabHomeSearchContract.View> rootViewProvider) {
    return new TabHomeSearchPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabHomeSearchPresenter newInstance(
      TabHomeSearchContract.Model model, TabHomeSearchContract.View rootView) {
    return new TabHomeSearchPresenter(model, rootView);
  }
}
