/*
 * Places Gson and Application into the fields of an existing NowPayModel by direct assignment.
 * This depends on those fields being visible within this package.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NowPayModel_MembersInjector implements MembersInjector<NowPayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NowPayModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NowPayModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NowPayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider at the time of the call and overwrites the fields with the results.
   */
  @Override
  public void injectMembers(NowPayModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so NowPayModel_Factory can set the field without an injector instance.
   */
  public static void injectMGson(NowPayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NowPayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
