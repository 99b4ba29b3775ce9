/*
 * Sets mGson and mApplication on a SignModel that already exists. injectMembers reads the Gson
 * provider and then the Application provider and passes each value to a static setter.
 * SignModel_Factory.get calls the same setters.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignModel_MembersInjector implements MembersInjector<SignModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SignModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SignModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the value straight into the field and makes no null check.
   */
  public static void injectMGson(SignModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SignModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
