/*
 * Dagger factory for TabScriptModel. Each get() resolves the repository manager from its Provider
 * and constructs a new model. The factory caches nothing, so any one-instance-per-fragment
 * behaviour does not come from this class.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabScriptModel_Factory implements Factory<TabScriptModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabScriptModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabScriptModel get() {
    // Because the provider is called on every get(), each model may receive whatever value the
    // provider hands out at that moment.
    return new TabScriptModel(repositoryManagerProvider.get());
  }

  public static TabScriptModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabScriptModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly from an already-resolved repository manager, bypassing the provider.
   */
  public static TabScriptModel newInstance(IRepositoryManager repositoryManager) {
    return new TabScriptModel(repositoryManager);
  }
}
