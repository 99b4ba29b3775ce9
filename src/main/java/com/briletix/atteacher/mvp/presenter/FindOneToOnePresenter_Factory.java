/*
 * Dagger factory for FindOneToOnePresenter: it holds providers for the model and the view and
 * builds a new presenter from them on each get call. create wraps the two providers, while
 * newInstance builds a presenter directly from ready instances.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.FindOneToOneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindOneToOnePresenter_Factory implements Factory<FindOneToOnePresenter> {
  private final Provider<FindOneToOneContract.Model> modelProvider;

  private final Provider<FindOneToOneContract.View> rootViewProvider;

  public FindOneToOnePresenter_Factory(
      Provider<FindOneToOneContract.Model> modelProvider,
      Provider<FindOneToOneContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FindOneToOnePresenter get() {
    // Nothing is cached here, so each call creates a separate presenter with its own page counter.
    return new FindOneToOnePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FindOneToOnePresenter_Factory create(
      Provider<FindOneToOneContract.Model> modelProvider,
      Provider<FindOneToOneContract.View> rootViewProvider) {
    return new FindOneToOnePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static FindOneToOnePresenter newInstance(
      FindOneToOneContract.Model model, FindOneToOneContract.View rootView) {
    return new FindOneToOnePresenter(model, rootView);
  }
}
