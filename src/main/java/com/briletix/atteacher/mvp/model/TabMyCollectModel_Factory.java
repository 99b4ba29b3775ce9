/*
 * Dagger factory for TabMyCollectModel that stores an IRepositoryManager provider; get and
 * newInstance both call the injected constructor, the first with the provider's current value and
 * the second with a manager given directly.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyCollectModel_Factory implements Factory<TabMyCollectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabMyCollectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabMyCollectModel get() {
    // Each call builds a new model; this class holds no instance.
    return new TabMyCollectModel(repositoryManagerProvider.get());
  }

  public static TabMyCollectModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabMyCollectModel_Factory(repositoryManagerProvider);
  }

  public static TabMyCollectModel newInstance(IRepositoryManager repositoryManager) {
    return new TabMyCollectModel(repositoryManager);
  }
}
