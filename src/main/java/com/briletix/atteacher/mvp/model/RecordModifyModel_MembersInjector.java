/*
 * Field injector for RecordModifyModel that writes its Gson and Application fields on an instance
 * that already exists. injectMembers fetches one value per provider and delegates to the static
 * setters. The factory uses the same setters right after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordModifyModel_MembersInjector implements MembersInjector<RecordModifyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordModifyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecordModifyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RecordModifyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RecordModifyModel instance) {
    // Calling injectMembers again fetches new provider values and overwrites the fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct write to the package-private field, which works only because this class is in the same
   * package.
   */
  public static void injectMGson(RecordModifyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecordModifyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
