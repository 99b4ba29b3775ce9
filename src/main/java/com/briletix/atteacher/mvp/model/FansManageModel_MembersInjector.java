/*
 * Assigns the Gson and Application fields of a FansManageModel after it has been constructed.
 * injectMembers pulls both values from the stored providers. The static setters take ready values,
 * and FansManageModel_FactoryModel code such as FansManageModel_Factory calls them right after
 * building the model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansManageModel_MembersInjector implements MembersInjector<FansManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FansManageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FansManageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FansManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FansManageModel instance) {
    // The providers are asked on every call, Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FansManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FansManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
