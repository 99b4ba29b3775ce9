/*
 * Supplies TabOneToOneManagePresenter instances for dependency injection from a model provider and
 * a view provider. create wraps a pair of providers in a new factory. get() resolves both and
 * constructs a presenter. newInstance constructs one directly from a model and a view that are
 * already resolved.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabOneToOneManageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabOneToOneManagePresenter_Factory implements Factory<TabOneToOneManagePresenter> {
  private final Provider<TabOneToOneManageContract.Model> modelProvider;

  private final Provider<TabOneToOneManageContract.View> rootViewProvider;

  public TabOneToOneManagePresenter_Factory(
      Provider<TabOneToOneManageContract.Model> modelProvider, Provider<TabOneToOneManageContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabOneToOneManagePresenter get() {
    // Each call resolves both providers again and returns a fresh presenter, so any scoping must
    // come from the providers themselves.
    return new TabOneToOneManagePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static TabOneToOneManagePresenter_Factory create(
      Provider<TabOneToOneManageContract.Model> modelProvider, Provider<TabOneToOneManageContract.View> rootViewProvider) {
    return new TabOneToOneManagePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static TabOneToOneManagePresenter newInstance(
      TabOneToOneManageContract.Model model, TabOneToOneManageContract.View rootView) {
    return new TabOneToOneManagePresenter(model, rootView);
  }
}
