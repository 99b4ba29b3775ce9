/*
 * Dagger factory that builds a TabScriptPresenter from providers for its model and view. The
 * static create method wraps the two providers, and every get() asks each provider for a fresh
 * value before passing both to newInstance.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabScriptContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabScriptPresenter_Factory implements Factory<TabScriptPresenter> {
  private final Provider<TabScriptContract.Model> modelProvider;

  private final Provider<TabScriptContract.View> rootViewProvider;

  public TabScriptPresenter_Factory(
      Provider<TabScriptContract.Model> modelProvider,
      Provider<TabScriptContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TabScriptPresenter get() {
    // Each call builds a new presenter, so any scoping has to come from the component that holds
    // this factory.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static TabScriptPresenter_Factory create(
      Provider<TabScriptContract.Model> modelProvider,
      Provider<TabScriptContract.View> rootViewProvider) {
    return new TabScriptPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Calls the injectable constructor directly, with no provider lookup.
   */
  public static TabScriptPresenter newInstance(
      TabScriptContract.Model model, TabScriptContract.View rootView) {
    return new TabScriptPresenter(model, rootView);
  }
}
