/*
 * Supplies TutorSetModel instances, and each get() call constructs a fresh one. The model is built
 * with a repository manager from its provider, then Gson and Application are written into it
 * through TutorSetModel_MembersInjector. create() merely wraps the providers without querying
 * them, and newInstance() is the constructor-only path.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorSetModel_Factory implements Factory<TutorSetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TutorSetModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TutorSetModel get() {
    // Providers are consulted on every call, and the fields are filled only after construction, so
    // the constructor cannot rely on them.
    TutorSetModel instance = new TutorSetModel(repositoryManagerProvider.get());
    TutorSetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TutorSetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TutorSetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TutorSetModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields remain null.
   */
  public static TutorSetModel newInstance(IRepositoryManager repositoryManager) {
    return new TutorSetModel(repositoryManager);
  }
}
