/*
 * Supplies TabPreviewPresenter instances for dependency injection from a model provider and a view
 * provider. create wraps two providers in a new factory. get() resolves both providers on each
 * call and constructs a new presenter. newInstance constructs one directly from a model and a view
 * that are already resolved.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabPreviewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabPreviewPresenter_Factory implements Factory<TabPreviewPresenter> {
  private final Provider<TabPreviewContract.Model> modelProvider;

  private final Provider<TabPreviewContract.View> rootViewProvider;

  public TabPreviewPresenter_Factory(
      Provider<TabPreviewContract.Model> modelProvider, Provider<TabPreviewContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabPreviewPresenter get() {
    return new TabPreviewPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabPreviewPresenter_Factory create(
      Provider<TabPreviewContract.Model> modelProvider, Provider<TabPreviewContract.View> rootViewProvider) {
    return new TabPreviewPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabPreviewPresenter newInstance(TabPreviewContract.Model model, TabPreviewContract.View rootView) {
    return new TabPreviewPresenter(model, rootView);
  }
}
