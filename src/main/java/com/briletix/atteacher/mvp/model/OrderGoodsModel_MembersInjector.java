/*
 * Sets the Gson and Application fields on an OrderGoodsModel that has already been built. It
 * assigns them directly, which needs those fields to be reachable from this package.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderGoodsModel_MembersInjector implements MembersInjector<OrderGoodsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderGoodsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderGoodsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderGoodsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Pulls a value from each provider when called and replaces the current field values with them.
   */
  @Override
  public void injectMembers(OrderGoodsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Called statically by OrderGoodsModel_Factory, so setting the field requires no injector
   * object.
   */
  public static void injectMGson(OrderGoodsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderGoodsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
