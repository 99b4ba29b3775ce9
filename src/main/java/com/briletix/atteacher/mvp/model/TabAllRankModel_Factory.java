/*
 * Provides TabAllRankModel instances from one IRepositoryManager provider. The model has no member
 * injection, so get consists of the constructor call alone.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabAllRankModel_Factory implements Factory<TabAllRankModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabAllRankModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabAllRankModel get() {
    // Each call reads the provider again and builds a distinct model.
    return new TabAllRankModel(repositoryManagerProvider.get());
  }

  public static TabAllRankModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabAllRankModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from a manager passed in directly, with no provider lookup.
   */
  public static TabAllRankModel newInstance(IRepositoryManager repositoryManager) {
    return new TabAllRankModel(repositoryManager);
  }
}
