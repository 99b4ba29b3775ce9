/*
 * Fills the Gson and Application fields of an already constructed EvaluateModel. injectMembers
 * takes the values from the providers held here. The static setters accept values directly, which
 * lets EvaluateModel_Factory inject a model it has just built.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateModel_MembersInjector implements MembersInjector<EvaluateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EvaluateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EvaluateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EvaluateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EvaluateModel instance) {
    // Each provider is queried once per call, at injection time, not when the injector is created.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EvaluateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EvaluateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
