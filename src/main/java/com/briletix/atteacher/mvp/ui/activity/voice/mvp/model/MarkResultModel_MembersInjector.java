/*
 * Fills the Gson and Application fields of a MarkResultModel that already exists. injectMembers
 * takes one value from each provider and passes it to the matching static setter. The factory
 * calls those same setters right after it constructs a model, so both paths set the fields the
 * same way.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkResultModel_MembersInjector implements MembersInjector<MarkResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarkResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MarkResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MarkResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MarkResultModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the model's field directly, so the field has to be reachable from this package.
   */
  public static void injectMGson(MarkResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A later call replaces the Application set by an earlier one.
   */
  public static void injectMApplication(MarkResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
