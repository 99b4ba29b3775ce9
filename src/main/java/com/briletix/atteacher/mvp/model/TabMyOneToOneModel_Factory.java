/*
 * Dagger factory for TabMyOneToOneModel: create stores an IRepositoryManager provider, get builds
 * a model from the provider's value on each call, and newInstance builds one from a manager the
 * caller already has.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyOneToOneModel_Factory implements Factory<TabMyOneToOneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabMyOneToOneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabMyOneToOneModel get() {
    // Keeps no instance, so every call constructs a new model.
    return new TabMyOneToOneModel(repositoryManagerProvider.get());
  }

  public static TabMyOneToOneModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabMyOneToOneModel_Factory(repositoryManagerProvider);
  }

  public static TabMyOneToOneModel newInstance(IRepositoryManager repositoryManager) {
    return new TabMyOneToOneModel(repositoryManager);
  }
}
