/*
 * Dagger factory for PayModel. get() builds the model from the repository-manager provider, then
 * sets its Gson and Application fields through PayModel_MembersInjector's static setters. Nothing
 * is cached here, so every get() call constructs and injects a new PayModel.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayModel_Factory implements Factory<PayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayModel get() {
    // The constructor takes only the repository manager, and the two field dependencies are still
    // unset at this point.
    PayModel instance = new PayModel(repositoryManagerProvider.get());
    PayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The instance is returned only after both fields are filled.
    PayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a model built here has null Gson and Application until the caller
   * sets them.
   */
  public static PayModel newInstance(IRepositoryManager repositoryManager) {
    return new PayModel(repositoryManager);
  }
}
