/*
 * Creates TabFollowPresenter instances from a model provider and a view provider. get() reads each
 * provider once and constructs a new presenter. create builds a factory around two providers, and
 * newInstance constructs directly from given objects.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabFollowContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabFollowPresenter_Factory implements Factory<TabFollowPresenter> {
  private final Provider<TabFollowContract.Model> modelProvider;

  private final Provider<TabFollowContract.View> viewProvider;

  public TabFollowPresenter_Factory(
      Provider<TabFollowContract.Model> modelProvider,
      Provider<TabFollowContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TabFollowPresenter get() {
    // Every call yields a separate presenter, so page counters are never shared between them.
    return new TabFollowPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TabFollowPresenter_Factory create(
      Provider<TabFollowContract.Model> modelProvider,
      Provider<TabFollowContract.View> viewProvider) {
    return new TabFollowPresenter_Factory(modelProvider, viewProvider);
  }

  public static TabFollowPresenter newInstance(
      TabFollowContract.Model model, TabFollowContract.View view) {
    return new TabFollowPresenter(model, view);
  }
}
