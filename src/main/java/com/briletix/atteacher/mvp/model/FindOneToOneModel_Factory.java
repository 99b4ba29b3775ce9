/*
 * Builds ready-to-use FindOneToOneModel objects for Dagger by combining constructor injection and
 * field injection. get() first constructs the model from a repository manager, then fills its Gson
 * and Application fields through the static setters on FindOneToOneModel_MembersInjector. The
 * three providers are stored once and queried again on every get() call, so each call reflects
 * however those providers are scoped.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindOneToOneModel_Factory implements Factory<FindOneToOneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindOneToOneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FindOneToOneModel get() {
    // The constructor runs first because the field setters below need an existing instance to
    // write into.
    FindOneToOneModel instance = new FindOneToOneModel(repositoryManagerProvider.get());
    FindOneToOneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FindOneToOneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FindOneToOneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindOneToOneModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path skips both field providers, so mGson and mApplication stay null unless set
   * afterwards.
   */
  public static FindOneToOneModel newInstance(IRepositoryManager repositoryManager) {
    return new FindOneToOneModel(repositoryManager);
  }
}
