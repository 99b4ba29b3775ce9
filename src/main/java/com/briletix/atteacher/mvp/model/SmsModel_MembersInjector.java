/*
 * Injects Gson and Application into an existing SmsModel. injectMembers pulls one value from each
 * provider, Gson first, and passes it to the matching static setter. SmsModel_Factory calls the
 * same setters when it builds a model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsModel_MembersInjector implements MembersInjector<SmsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SmsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SmsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SmsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write with no null check; any value already in the field is replaced.
   */
  public static void injectMGson(SmsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SmsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
