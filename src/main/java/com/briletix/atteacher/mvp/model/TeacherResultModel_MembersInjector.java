/*
 * Sets TeacherResultModel's injected fields. injectMembers resolves one Gson and one Application
 * from the providers and passes them to static setters. TeacherResultModel_Factory also calls
 * those setters directly. Direct field writes depend on the fields being package-private.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherResultModel_MembersInjector implements MembersInjector<TeacherResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherResultModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TeacherResultModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TeacherResultModel instance) {
    // Each call pulls a new value from both providers. Calling it again on the same model replaces
    // the earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment; a null argument leaves the field null.
   */
  public static void injectMGson(TeacherResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TeacherResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
