/*
 * Dagger factory for TabBillModel that keeps a Provider of IRepositoryManager; create wraps a
 * provider, get builds a model from it, and newInstance builds one from a manager already in hand.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabBillModel_Factory implements Factory<TabBillModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabBillModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabBillModel get() {
    // Nothing is cached here, so every call yields a new model and queries the provider again.
    return new TabBillModel(repositoryManagerProvider.get());
  }

  public static TabBillModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabBillModel_Factory(repositoryManagerProvider);
  }

  public static TabBillModel newInstance(IRepositoryManager repositoryManager) {
    return new TabBillModel(repositoryManager);
  }
}
