/*
 * Produces SignModel objects. get constructs the model with an IRepositoryManager taken from its
 * provider, then uses SignModel_MembersInjector to set mGson and mApplication from their
 * providers. Each call returns a fresh instance built from new provider lookups.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignModel_Factory implements Factory<SignModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignModel get() {
    // This step comes first because the injector calls that follow write into this instance.
    SignModel instance = new SignModel(repositoryManagerProvider.get());
    SignModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SignModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SignModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SignModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Gives a model with only the repository manager set; the two fields are not injected here.
   */
  public static SignModel newInstance(IRepositoryManager repositoryManager) {
    return new SignModel(repositoryManager);
  }
}
