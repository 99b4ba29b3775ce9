/*
 * Field-injects an existing HisFootModel with its Gson and Application. The instance path reads
 * the captured providers. The static setters take plain values, which lets the factory inject
 * right after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HisFootModel_MembersInjector implements MembersInjector<HisFootModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HisFootModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HisFootModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HisFootModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HisFootModel instance) {
    // The providers are queried on every call, so each injection pass can receive different
    // objects if the providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HisFootModel instance, Gson mGson) {
    // This writes a package-private field, so the injector must live in the same package as the
    // model.
    instance.mGson = mGson;
  }

  public static void injectMApplication(HisFootModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
