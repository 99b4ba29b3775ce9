/*
 * Makes OrderGoodsModel instances for Dagger. get() calls the constructor with the
 * IRepositoryManager from its provider. It then assigns Gson and Application through
 * OrderGoodsModel_MembersInjector's static setters.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderGoodsModel_Factory implements Factory<OrderGoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderGoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The order is fixed: the object must exist before its fields can be written. It is returned
   * only after both writes, and all providers are consulted again on every call.
   */
  @Override
  public OrderGoodsModel get() {
    OrderGoodsModel instance = new OrderGoodsModel(repositoryManagerProvider.get());
    OrderGoodsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderGoodsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderGoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderGoodsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has mGson and mApplication unset.
   */
  public static OrderGoodsModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderGoodsModel(repositoryManager);
  }
}
