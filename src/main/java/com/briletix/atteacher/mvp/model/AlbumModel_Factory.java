/*
 * Supplies AlbumModel instances by creating the object with the repository manager and then
 * setting Gson and Application through AlbumModel_MembersInjector's static methods. get() calls
 * each provider once per request, so reuse or scoping is decided by the providers given to
 * create().
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumModel_Factory implements Factory<AlbumModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AlbumModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AlbumModel get() {
    // The instance must exist before field injection. Skipping the two lines below would return a
    // model whose Gson and Application fields are null.
    AlbumModel instance = newInstance(repositoryManagerProvider.get());
    AlbumModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AlbumModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AlbumModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AlbumModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the object. No field injection happens here, so both injected fields start out
   * null.
   */
  public static AlbumModel newInstance(IRepositoryManager repositoryManager) {
    return new AlbumModel(repositoryManager);
  }
}
