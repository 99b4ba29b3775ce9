/*
 * Sets the two injected fields of an existing GrowTeacherModel. injectMembers obtains values from
 * the stored providers. The static setters write given values, and the factory calls them directly
 * after construction instead of going through an injector instance.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowTeacherModel_MembersInjector
    implements MembersInjector<GrowTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GrowTeacherModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GrowTeacherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GrowTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GrowTeacherModel instance) {
    // Because the providers are called on each injection, the result depends on their scoping
    // rather than being cached here.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GrowTeacherModel instance, Gson mGson) {
    // This writes the package-private field directly, so the injector must share the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(GrowTeacherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
