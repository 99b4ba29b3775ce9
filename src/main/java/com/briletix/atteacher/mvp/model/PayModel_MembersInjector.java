/*
 * Sets the Gson and Application fields on an existing PayModel. injectMembers reads each provider
 * once per call and passes the values to the static setters. PayModel_Factory also calls those
 * setters after constructing the model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayModel_MembersInjector implements MembersInjector<PayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayModel instance) {
    // The order is fixed as Gson then Application, and each value comes fresh from its provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, so PayModel's field must stay visible within this package.
   */
  public static void injectMGson(PayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
