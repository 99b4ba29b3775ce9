/*
 * Fills the Gson and Application fields of a constructed OrderPayModel by writing them directly.
 * This relies on the fields being accessible within this package.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayModel_MembersInjector implements MembersInjector<OrderPayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderPayModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderPayModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderPayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads both providers at call time and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(OrderPayModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so OrderPayModel_Factory can use it without holding an injector.
   */
  public static void injectMGson(OrderPayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderPayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
