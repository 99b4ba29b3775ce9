/*
 * Dagger factory for TabInfoModel that keeps an IRepositoryManager provider and turns it into a
 * model on get; newInstance takes the manager directly instead.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabInfoModel_Factory implements Factory<TabInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabInfoModel get() {
    // The provider is queried on each call and nothing is kept, so every call returns a new model.
    return new TabInfoModel(repositoryManagerProvider.get());
  }

  public static TabInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabInfoModel_Factory(repositoryManagerProvider);
  }

  public static TabInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new TabInfoModel(repositoryManager);
  }
}
