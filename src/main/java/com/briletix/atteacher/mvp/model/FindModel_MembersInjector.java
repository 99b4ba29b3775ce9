/*
 * Fills the Gson and Application fields of a FindModel that already exists. injectMembers takes
 * both values from the providers stored here. The static setters accept values directly, which
 * FindModel_Factory uses after constructing a model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindModel_MembersInjector implements MembersInjector<FindModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FindModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FindModel instance) {
    // Both providers are queried once per call, only when injection actually happens.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FindModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
