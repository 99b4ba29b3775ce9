/*
 * Dagger factory for TabMyFocusModel, holding an IRepositoryManager provider; get resolves that
 * provider and constructs a model, while newInstance constructs one from a manager supplied by the
 * caller.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyFocusModel_Factory implements Factory<TabMyFocusModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabMyFocusModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabMyFocusModel get() {
    // No instance is stored, so repeated calls produce separate models.
    return new TabMyFocusModel(repositoryManagerProvider.get());
  }

  public static TabMyFocusModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabMyFocusModel_Factory(repositoryManagerProvider);
  }

  public static TabMyFocusModel newInstance(IRepositoryManager repositoryManager) {
    return new TabMyFocusModel(repositoryManager);
  }
}
