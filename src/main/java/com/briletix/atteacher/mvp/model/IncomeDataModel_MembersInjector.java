/*
 * Injects the two field dependencies into an existing IncomeDataModel. injectMembers reads values
 * from the providers captured at construction. The static setters accept values directly and are
 * what the factory calls right after building the model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeDataModel_MembersInjector implements MembersInjector<IncomeDataModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IncomeDataModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IncomeDataModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new IncomeDataModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IncomeDataModel instance) {
    // The providers are called anew for each injection, so scoping decides whether the injected
    // objects are shared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IncomeDataModel instance, Gson mGson) {
    // This writes the package-private field directly, so the injector must sit in the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(IncomeDataModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
