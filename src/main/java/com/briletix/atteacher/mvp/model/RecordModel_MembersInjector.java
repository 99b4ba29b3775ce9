/*
 * Sets the Gson and Application fields on an existing RecordModel. injectMembers pulls one value
 * from each provider and passes it to the static setters. RecordModel_Factory calls the same
 * setters after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordModel_MembersInjector implements MembersInjector<RecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RecordModel instance) {
    // Each invocation queries both providers again rather than reusing earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this injector must stay in the model's package.
   */
  public static void injectMGson(RecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
