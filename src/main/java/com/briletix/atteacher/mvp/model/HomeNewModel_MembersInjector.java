/*
 * Assigns Gson and Application to an existing HomeNewModel. injectMembers draws both values from
 * the stored providers. The static setters take values directly, and the factory uses them after
 * construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNewModel_MembersInjector implements MembersInjector<HomeNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeNewModel instance) {
    // Provider lookups happen per call, so this class itself holds no cached dependency values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeNewModel instance, Gson mGson) {
    // This is a direct package-private field write, which binds this class to the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
