/*
 * Creates TabAlbumListModel objects from a single IRepositoryManager provider. There is no field
 * injection step, so the model is complete as soon as it is constructed.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabAlbumListModel_Factory implements Factory<TabAlbumListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TabAlbumListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TabAlbumListModel get() {
    // Queries the provider on every call, so each get returns a separate model.
    return new TabAlbumListModel(repositoryManagerProvider.get());
  }

  public static TabAlbumListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TabAlbumListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes the repository manager directly rather than through a provider; the result matches get.
   */
  public static TabAlbumListModel newInstance(IRepositoryManager repositoryManager) {
    return new TabAlbumListModel(repositoryManager);
  }
}
