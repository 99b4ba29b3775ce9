/*
 * Injects Gson and Application into the fields of an OrderStudentModel that already exists. It
 * assigns them directly, which works only because those fields are visible from classes in this
 * package.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStudentModel_MembersInjector implements MembersInjector<OrderStudentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderStudentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderStudentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderStudentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gets a value from each provider at the moment of the call and overwrites the matching field.
   */
  @Override
  public void injectMembers(OrderStudentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so OrderStudentModel_Factory can call it without first creating an injector.
   */
  public static void injectMGson(OrderStudentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderStudentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
