/*
 * Field injector for OrderTeacherModel that writes its Gson and Application fields on an instance
 * that already exists. injectMembers takes one value from each provider and passes it to the
 * static setters. The factory calls those setters itself after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTeacherModel_MembersInjector
    implements MembersInjector<OrderTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderTeacherModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderTeacherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrderTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderTeacherModel instance) {
    // Each call asks the providers again, so injecting twice may replace the fields with new
    // objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * model's package.
   */
  public static void injectMGson(OrderTeacherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderTeacherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
