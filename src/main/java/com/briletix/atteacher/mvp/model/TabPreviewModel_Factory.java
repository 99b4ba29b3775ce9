/*
 * Dagger factory for TabPreviewModel: the IRepositoryManager provider handed to create is resolved
 * on each get to build a model, and newInstance builds one straight from a manager.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabPreviewModel_Factory implements Factory<TabPreviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabPreviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabPreviewModel get() {
    // No instance is held, so each call returns a new model.
    return new TabPreviewModel(repositoryManagerProvider.get());
  }

  public static TabPreviewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabPreviewModel_Factory(repositoryManagerProvider);
  }

  public static TabPreviewModel newInstance(IRepositoryManager repositoryManager) {
    return new TabPreviewModel(repositoryManager);
  }
}
