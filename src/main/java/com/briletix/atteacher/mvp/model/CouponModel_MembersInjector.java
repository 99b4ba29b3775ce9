/*
 * Fills the Gson and Application fields of an already built CouponModel. injectMembers pulls both
 * values from the stored providers. The static setters accept values directly, which is how
 * CouponModel_Factory injects the model it has just constructed.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponModel_MembersInjector implements MembersInjector<CouponModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CouponModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CouponModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CouponModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CouponModel instance) {
    // Each call asks both providers again, Gson first and Application second.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CouponModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CouponModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
