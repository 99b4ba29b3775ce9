/*
 * Dagger factory for TabRecommendModel. It holds a Provider for the repository manager and asks it
 * for a value on every get(). Each call therefore returns a new model, and the factory keeps no
 * instance of its own.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabRecommendModel_Factory implements Factory<TabRecommendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabRecommendModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabRecommendModel get() {
    // The repository manager is resolved here, at the moment of construction, not when the factory
    // is created.
    return new TabRecommendModel(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static TabRecommendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabRecommendModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider and uses a dependency the caller has already resolved.
   */
  public static TabRecommendModel newInstance(IRepositoryManager repositoryManager) {
    return new TabRecommendModel(repositoryManager);
  }
}
