/*
 * Writes the Gson and Application fields of an existing RechargeModel. injectMembers takes one
 * value from each provider per call and passes it to the static setters. The factory calls those
 * setters directly after building the model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeModel_MembersInjector implements MembersInjector<RechargeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RechargeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RechargeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RechargeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RechargeModel instance) {
    // Gson is set first and Application second, and each value is fetched from its provider at
    // call time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field assignment, which depends on RechargeModel's field being visible within this
   * package.
   */
  public static void injectMGson(RechargeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RechargeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
