/*
 * Fills the two field-injected dependencies of an already constructed FindOneToOneModel.
 * injectMembers pulls fresh values from the stored providers. The static setters take ready
 * values, and the factory's get() calls them directly without needing an injector instance.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindOneToOneModel_MembersInjector
    implements MembersInjector<FindOneToOneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindOneToOneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FindOneToOneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FindOneToOneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FindOneToOneModel instance) {
    // The Gson write comes before the Application write, but the order has no effect because each
    // write touches a separate field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FindOneToOneModel instance, Gson mGson) {
    // This is a direct write to a package-private field, so this class must stay in the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(FindOneToOneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
