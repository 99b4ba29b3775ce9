/*
 * Creates TeamManageModel objects from three providers. get() builds a new model from the
 * repository manager, then sets its Gson and Application through the members injector's static
 * setters, so every returned model has all three dependencies in place. create() only stores the
 * providers, while newInstance() calls the constructor alone.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamManageModel_Factory implements Factory<TeamManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeamManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TeamManageModel get() {
    // The constructor runs before the setters, so the injected fields are still null while the
    // constructor executes.
    TeamManageModel instance = new TeamManageModel(repositoryManagerProvider.get());
    TeamManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeamManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TeamManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeamManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the caller must set mGson and mApplication itself.
   */
  public static TeamManageModel newInstance(IRepositoryManager repositoryManager) {
    return new TeamManageModel(repositoryManager);
  }
}
