/*
 * Creates HomeNewModel instances for Dagger in two stages. First it constructs the model with a
 * repository manager, then it assigns Gson and Application through HomeNewModel_MembersInjector's
 * static setters. Every get() call queries the three stored providers again, and create() only
 * wraps those providers in a new factory.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeNewModel_Factory implements Factory<HomeNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeNewModel get() {
    // The constructor call must precede the setters, since they write into the object it returns.
    HomeNewModel instance = new HomeNewModel(repositoryManagerProvider.get());
    HomeNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is supplied here, so the two injected fields remain null until
   * someone sets them.
   */
  public static HomeNewModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeNewModel(repositoryManager);
  }
}
