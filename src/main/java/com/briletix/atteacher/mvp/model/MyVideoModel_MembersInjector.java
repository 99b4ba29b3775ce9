/*
 * Writes the Gson and Application fields of a constructed MyVideoModel directly. This works
 * because those fields are accessible from classes in the same package.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVideoModel_MembersInjector implements MembersInjector<MyVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyVideoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyVideoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Takes a fresh value from each provider on every call and overwrites the current field
   * contents.
   */
  @Override
  public void injectMembers(MyVideoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Exposed statically so MyVideoModel_Factory can call it without building an injector.
   */
  public static void injectMGson(MyVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
