/*
 * Sets the Gson and Application fields on an existing RecordLogActivityModel. injectMembers takes
 * a value from each provider and passes it to the two static setters. The factory also calls these
 * setters directly, so a model built either way ends up with the same fields set.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordLogActivityModel_MembersInjector implements MembersInjector<RecordLogActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordLogActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecordLogActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RecordLogActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RecordLogActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the model's field, which therefore has to be visible from this package.
   */
  public static void injectMGson(RecordLogActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecordLogActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
