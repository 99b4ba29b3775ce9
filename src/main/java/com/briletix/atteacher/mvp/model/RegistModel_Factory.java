/*
 * Dagger factory for RegistModel. get() constructs the model from the repository-manager provider,
 * then sets its Gson and Application fields through RegistModel_MembersInjector's static setters.
 * Only providers are held here, so every call creates a separate instance.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistModel_Factory implements Factory<RegistModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegistModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RegistModel get() {
    // The constructor receives just the repository manager, and the remaining dependencies are
    // injected into fields below.
    RegistModel instance = new RegistModel(repositoryManagerProvider.get());
    RegistModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both fields are assigned before the model leaves get().
    RegistModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RegistModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegistModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: the caller is responsible for injecting Gson and Application afterwards.
   */
  public static RegistModel newInstance(IRepositoryManager repositoryManager) {
    return new RegistModel(repositoryManager);
  }
}
