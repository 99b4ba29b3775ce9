/*
 * Dagger factory for TabFollowModel, holding an IRepositoryManager provider that get turns into a
 * new model; newInstance builds one from a manager given directly.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabFollowModel_Factory implements Factory<TabFollowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabFollowModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabFollowModel get() {
    // Keeps no instance: each call constructs a fresh model from a fresh provider lookup.
    return new TabFollowModel(repositoryManagerProvider.get());
  }

  public static TabFollowModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabFollowModel_Factory(repositoryManagerProvider);
  }

  /**
   * Used when a manager is already at hand, without a provider.
   */
  public static TabFollowModel newInstance(IRepositoryManager repositoryManager) {
    return new TabFollowModel(repositoryManager);
  }
}
