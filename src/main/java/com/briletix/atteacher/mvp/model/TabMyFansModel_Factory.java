/*
 * Dagger factory for TabMyFansModel: it keeps the IRepositoryManager provider given to create and
 * builds a model from it on get; newInstance builds from a manager passed directly.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyFansModel_Factory implements Factory<TabMyFansModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabMyFansModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabMyFansModel get() {
    // Nothing is reused between calls, so each returns a new model.
    return new TabMyFansModel(repositoryManagerProvider.get());
  }

  public static TabMyFansModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabMyFansModel_Factory(repositoryManagerProvider);
  }

  public static TabMyFansModel newInstance(IRepositoryManager repositoryManager) {
    return new TabMyFansModel(repositoryManager);
  }
}
