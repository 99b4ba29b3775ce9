/*
 * Performs field injection on an existing GrowModel. The instance method reads the Gson and
 * Application providers captured at construction. The static setters accept values directly, and
 * the factory uses them right after calling the constructor.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowModel_MembersInjector implements MembersInjector<GrowModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GrowModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GrowModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GrowModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GrowModel instance) {
    // Each call asks the providers again, so repeated injection may assign new objects if the
    // providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GrowModel instance, Gson mGson) {
    // This assigns a package-private field, which ties this class to GrowModel's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(GrowModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
