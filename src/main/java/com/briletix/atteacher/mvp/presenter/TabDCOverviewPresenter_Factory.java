/*
 * Supplies TabDCOverviewPresenter instances. The factory keeps a model provider and a view
 * provider, and every get() pulls one value from each and calls the presenter constructor. create
 * wraps a pair of providers in a new factory, and newInstance builds a presenter straight from a
 * model and view already in hand.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabDCOverviewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabDCOverviewPresenter_Factory implements Factory<TabDCOverviewPresenter> {
  private final Provider<TabDCOverviewContract.Model> modelProvider;

  private final Provider<TabDCOverviewContract.View> rootViewProvider;

  public TabDCOverviewPresenter_Factory(
      Provider<TabDCOverviewContract.Model> modelProvider,
      Provider<TabDCOverviewContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabDCOverviewPresenter get() {
    // A new presenter is made per call; nothing is cached.
    return new TabDCOverviewPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabDCOverviewPresenter_Factory create(
      Provider<TabDCOverviewContract.Model> modelProvider,
      Provider<TabDCOverviewContract.View> rootViewProvider) {
    return new TabDCOverviewPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabDCOverviewPresenter newInstance(
      TabDCOverviewContract.Model model, TabDCOverviewContract.View rootView) {
    return new TabDCOverviewPresenter(model, rootView);
  }
}
