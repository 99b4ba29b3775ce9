/*
 * Creates OrderPayModel objects for Dagger. get() constructs the model with the provided
 * IRepositoryManager, then fills Gson and Application via OrderPayModel_MembersInjector's static
 * methods.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPayModel_Factory implements Factory<OrderPayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderPayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call fetches from all three providers. The model is only handed back after both fields
   * are assigned, so callers never receive it unfilled.
   */
  @Override
  public OrderPayModel get() {
    OrderPayModel instance = new OrderPayModel(repositoryManagerProvider.get());
    OrderPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderPayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderPayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderPayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs just the constructor. mGson and mApplication stay unset until an injector fills them.
   */
  public static OrderPayModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderPayModel(repositoryManager);
  }
}
