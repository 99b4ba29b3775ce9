/*
 * Creates a CreateAlbumModel by calling its constructor with the repository manager, then setting
 * Gson and Application through the static setters of CreateAlbumModel_MembersInjector. get()
 * repeats that sequence on each call and asks every provider once. newInstance covers only the
 * constructor step, so a model obtained that way lacks both injected fields until they are set
 * separately.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAlbumModel_Factory implements Factory<CreateAlbumModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreateAlbumModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CreateAlbumModel get() {
    // The setters write into an existing object, so the model must be constructed before either of
    // them runs.
    CreateAlbumModel instance = new CreateAlbumModel(repositoryManagerProvider.get());
    CreateAlbumModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CreateAlbumModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CreateAlbumModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreateAlbumModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is supplied here, so mGson and mApplication stay null until a
   * setter assigns them.
   */
  public static CreateAlbumModel newInstance(IRepositoryManager repositoryManager) {
    return new CreateAlbumModel(repositoryManager);
  }
}
