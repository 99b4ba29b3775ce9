/*
 * Creates ShopCartModel instances. get builds the model from the repository manager provider, then
 * passes Gson and Application from their providers to ShopCartModel_MembersInjector to set the
 * fields. Each call to get asks every provider again and returns a new model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCartModel_Factory implements Factory<ShopCartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopCartModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShopCartModel get() {
    // Field injection depends on this instance, so the constructor call must come before the two
    // setter calls.
    ShopCartModel instance = new ShopCartModel(repositoryManagerProvider.get());
    ShopCartModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShopCartModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShopCartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShopCartModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the model; mGson and mApplication stay uninjected unless the caller supplies
   * them.
   */
  public static ShopCartModel newInstance(IRepositoryManager repositoryManager) {
    return new ShopCartModel(repositoryManager);
  }
}
