/*
 * Dagger factory for TabHomeSearchModel: create wraps an IRepositoryManager provider, get builds a
 * model from whatever that provider returns, and newInstance builds one from a manager supplied
 * directly.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabHomeSearchModel_Factory implements Factory<TabHomeSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabHomeSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabHomeSearchModel get() {
    // No model is cached, so each call constructs a new one.
    return new TabHomeSearchModel(repositoryManagerProvider.get());
  }

  public static TabHomeSearchModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabHomeSearchModel_Factory(repositoryManagerProvider);
  }

  public static TabHomeSearchModel newInstance(IRepositoryManager repositoryManager) {
    return new TabHomeSearchModel(repositoryManager);
  }
}
