/*
 * Performs field injection for an AlbumModel that has already been constructed. injectMembers
 * pulls one value from each provider and hands it to the static setters, which the factory reuses
 * after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumModel_MembersInjector implements MembersInjector<AlbumModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AlbumModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AlbumModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AlbumModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AlbumModel instance) {
    // Sets Gson and then Application, the same order the factory uses. The values are assigned
    // without checks, so a null from a provider is stored as null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AlbumModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AlbumModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
