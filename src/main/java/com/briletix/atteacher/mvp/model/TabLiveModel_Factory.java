/*
 * Dagger factory for TabLiveModel: an IRepositoryManager provider given to create is turned into a
 * model on each get, and newInstance does the same from a manager passed in.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabLiveModel_Factory implements Factory<TabLiveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabLiveModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabLiveModel get() {
    // No caching happens here; each call yields a distinct model.
    return new TabLiveModel(repositoryManagerProvider.get());
  }

  public static TabLiveModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabLiveModel_Factory(repositoryManagerProvider);
  }

  public static TabLiveModel newInstance(IRepositoryManager repositoryManager) {
    return new TabLiveModel(repositoryManager);
  }
}
