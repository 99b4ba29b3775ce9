/*
 * Supplies the Gson and Application fields of a DataDetailModel that already exists. injectMembers
 * draws both values from the stored providers. The static setters take ready values, and
 * DataDetailModel_Factory uses them right after constructing the model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataDetailModel_MembersInjector implements MembersInjector<DataDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DataDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DataDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DataDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DataDetailModel instance) {
    // Both providers are asked afresh on every call, Gson first and Application second.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DataDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DataDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
