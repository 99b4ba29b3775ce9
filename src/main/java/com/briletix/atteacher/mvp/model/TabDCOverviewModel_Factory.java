/*
 * Dagger factory for TabDCOverviewModel: it stores the IRepositoryManager provider passed to
 * create and turns it into a model on get, while newInstance skips the provider and takes a
 * manager directly.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabDCOverviewModel_Factory implements Factory<TabDCOverviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabDCOverviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabDCOverviewModel get() {
    // Asks the provider on every call and keeps no instance, so two calls give two models.
    return new TabDCOverviewModel(repositoryManagerProvider.get());
  }

  public static TabDCOverviewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabDCOverviewModel_Factory(repositoryManagerProvider);
  }

  public static TabDCOverviewModel newInstance(IRepositoryManager repositoryManager) {
    return new TabDCOverviewModel(repositoryManager);
  }
}
