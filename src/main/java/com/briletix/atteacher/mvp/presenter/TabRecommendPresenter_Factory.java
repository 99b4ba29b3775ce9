/*
 * Supplies TabRecommendPresenter instances for dependency injection from a model provider and a
 * view provider. create wraps two providers in a new factory. get() resolves both providers on
 * each call and constructs a new presenter. newInstance constructs one directly from a model and a
 * view that are already resolved.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabRecommendContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabRecommendPresenter_Factory implements Factory<TabRecommendPresenter> {
  private final Provider<TabRecommendContract.Model> modelProvider;

  private final Provider<TabRecommendContract.View> viewProvider;

  public TabRecommendPresenter_Factory(
      Provider<TabRecommendContract.Model> modelProvider, Provider<TabRecommendContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TabRecommendPresenter get() {
    return new TabRecommendPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TabRecommendPresenter_Factory create(
      Provider<TabRecommendContract.Model> modelProvider, Provider<TabRecommendContract.View> viewProvider) {
    return new TabRecommendPresenter_Factory(modelProvider, viewProvider);
  }

  public static TabRecommendPresenter newInstance(TabRecommendContract.Model model, TabRecommendContract.View view) {
    return new TabRecommendPresenter(model, view);
  }
}
