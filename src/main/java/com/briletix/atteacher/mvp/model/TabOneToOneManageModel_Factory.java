/*
 * Dagger factory for TabOneToOneManageModel that keeps an IRepositoryManager provider; get builds
 * a model from the provider's current value, and the static newInstance builds one from a manager
 * passed in directly.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabOneToOneManageModel_Factory implements Factory<TabOneToOneManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabOneToOneManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabOneToOneManageModel get() {
    // No instance is cached; two calls give two separate models and two provider lookups.
    return new TabOneToOneManageModel(repositoryManagerProvider.get());
  }

  public static TabOneToOneManageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabOneToOneManageModel_Factory(repositoryManagerProvider);
  }

  public static TabOneToOneManageModel newInstance(IRepositoryManager repositoryManager) {
    return new TabOneToOneManageModel(repositoryManager);
  }
}
