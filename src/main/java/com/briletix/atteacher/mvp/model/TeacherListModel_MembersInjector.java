/*
 * Fills TeacherListModel's injected fields. injectMembers resolves the Gson and Application
 * providers and writes each result through a static setter. The factory calls the same setters
 * directly with values it has already resolved. The setters rely on the fields being
 * package-private.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherListModel_MembersInjector implements MembersInjector<TeacherListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TeacherListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TeacherListModel instance) {
    // Gson is injected before Application, and each provider is asked for a fresh value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites the field unconditionally, with no check for null.
   */
  public static void injectMGson(TeacherListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TeacherListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
