/*
 * Dagger factory that builds a TabInfoPresenter from a model provider and a view provider. get()
 * asks each provider for a value on every call and constructs a new presenter. newInstance takes
 * the model and view directly, without providers. create only wraps the two providers in a new
 * factory.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabInfoPresenter_Factory implements Factory<TabInfoPresenter> {
  private final Provider<TabInfoContract.Model> modelProvider;

  private final Provider<TabInfoContract.View> viewProvider;

  public TabInfoPresenter_Factory(
      Provider<TabInfoContract.Model> modelProvider,
      Provider<TabInfoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TabInfoPresenter get() {
    return new TabInfoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TabInfoPresenter_Factory create(
      Provider<TabInfoContract.Model> modelProvider,
      Provider<TabInfoContract.View> viewProvider) {
    return new TabInfoPresenter_Factory(modelProvider, viewProvider);
  }

  public static TabInfoPresenter newInstance(
      TabInfoContract.Model model,
      TabInfoContract.View view) {
    return new TabInfoPresenter(model, view);
  }
}
