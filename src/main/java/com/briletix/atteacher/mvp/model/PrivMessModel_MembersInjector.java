/*
 * Field injector for PrivMessModel that fills its Gson and Application fields on an already
 * constructed instance. injectMembers takes one value from each provider and delegates to the
 * static setters. The factory calls the same setters right after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivMessModel_MembersInjector implements MembersInjector<PrivMessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrivMessModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PrivMessModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PrivMessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PrivMessModel instance) {
    // The providers are asked again on every call, so repeating injection can swap in different
    // objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because both classes share a
   * package.
   */
  public static void injectMGson(PrivMessModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PrivMessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
