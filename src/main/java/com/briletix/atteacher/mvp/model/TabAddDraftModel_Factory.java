/*
 * Supplies TabAddDraftModel instances from one IRepositoryManager provider. The model has no
 * injected fields, so get is only a constructor call.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabAddDraftModel_Factory implements Factory<TabAddDraftModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabAddDraftModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabAddDraftModel get() {
    // Each call asks the provider again and returns a new model.
    return new TabAddDraftModel(repositoryManagerProvider.get());
  }

  public static TabAddDraftModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabAddDraftModel_Factory(repositoryManagerProvider);
  }

  /**
   * Same construction as get, but it takes the repository manager directly instead of a provider.
   */
  public static TabAddDraftModel newInstance(IRepositoryManager repositoryManager) {
    return new TabAddDraftModel(repositoryManager);
  }
}
