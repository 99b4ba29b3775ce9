/*
 * Writes the two injectable fields of a CreateAlbumModel after it has been constructed.
 * injectMembers takes the values from the providers held here. The static setters accept ready
 * values, and CreateAlbumModel_Factory calls them right after it builds a model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAlbumModel_MembersInjector implements MembersInjector<CreateAlbumModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreateAlbumModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CreateAlbumModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreateAlbumModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CreateAlbumModel instance) {
    // The providers are queried at injection time, once each per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CreateAlbumModel instance, Gson mGson) {
    // This works because CreateAlbumModel declares mGson without an access modifier and this class
    // is in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CreateAlbumModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
