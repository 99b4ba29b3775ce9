/*
 * Sets the Gson and Application fields on an existing RegistModel. injectMembers takes a value
 * from each provider per call and passes it to the static setters. RegistModel_Factory calls those
 * setters directly after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistModel_MembersInjector implements MembersInjector<RegistModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegistModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegistModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RegistModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RegistModel instance) {
    // The order is Gson then Application, and each value is fetched from its provider on every
    // call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment to the model's package-private field, which is why both classes share a
   * package.
   */
  public static void injectMGson(RegistModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RegistModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
