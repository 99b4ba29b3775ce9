/*
 * Fills the two injectable fields of an AlbumManageModel that already exists. injectMembers reads
 * each provider once and passes the values to the static setters, which the factory also calls
 * directly.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumManageModel_MembersInjector implements MembersInjector<AlbumManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AlbumManageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AlbumManageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AlbumManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AlbumManageModel instance) {
    // Gson is set before Application, in the same order the factory uses. Neither setter checks
    // for null, so a provider that returns null leaves its field null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AlbumManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AlbumManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
