/*
 * Supplies TabMyOneToOnePresenter instances for dependency injection from a model provider and a
 * view provider. create wraps a pair of providers in a new factory. get() resolves both providers
 * and builds a presenter. newInstance builds a presenter straight from objects that are already
 * resolved.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabMyOneToOneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyOneToOnePresenter_Factory implements Factory<TabMyOneToOnePresenter> {
  private final Provider<TabMyOneToOneContract.Model> modelProvider;

  private final Provider<TabMyOneToOneContract.View> rootViewProvider;

  public TabMyOneToOnePresenter_Factory(
      Provider<TabMyOneToOneContract.Model> modelProvider, Provider<TabMyOneToOneContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabMyOneToOnePresenter get() {
    // Nothing is cached: each get() asks both providers again and returns a new presenter.
    return new TabMyOneToOnePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabMyOneToOnePresenter_Factory create(
      Provider<TabMyOneToOneContract.Model> modelProvider, Provider<TabMyOneToOneContract.View> rootViewProvider) {
    return new TabMyOneToOnePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabMyOneToOnePresenter newInstance(
      TabMyOneToOneContract.Model model, TabMyOneToOneContract.View rootView) {
    return new TabMyOneToOnePresenter(model, rootView);
  }
}
