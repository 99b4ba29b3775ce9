/*
 * Sets the Gson and Application fields on a MyIncomeModel that already exists. It writes them
 * straight into the object, which compiles only because those fields are reachable from this
 * package.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIncomeModel_MembersInjector implements MembersInjector<MyIncomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyIncomeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyIncomeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyIncomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider at call time and assigns the result, replacing whatever the fields held
   * before.
   */
  @Override
  public void injectMembers(MyIncomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so that MyIncomeModel_Factory can set the field without first creating an injector.
   */
  public static void injectMGson(MyIncomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyIncomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
