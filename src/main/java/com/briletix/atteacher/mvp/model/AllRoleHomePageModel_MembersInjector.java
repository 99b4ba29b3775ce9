/*
 * Sets the Gson and Application fields on an AllRoleHomePageModel that has already been
 * constructed. injectMembers takes one value from each provider and calls the static setters,
 * which the factory also calls directly.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllRoleHomePageModel_MembersInjector
    implements MembersInjector<AllRoleHomePageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllRoleHomePageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllRoleHomePageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AllRoleHomePageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AllRoleHomePageModel instance) {
    // Gson is set first and Application second, matching the factory's order. Each value is
    // assigned as is, so a null from a provider ends up in the field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AllRoleHomePageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AllRoleHomePageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
