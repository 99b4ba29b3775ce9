/*
 * Sets TeacherCommentModel's injected fields. injectMembers resolves the Gson and Application
 * providers and writes the results through two static setters. TeacherCommentModel_Factory calls
 * those same setters directly with values it has already resolved. Direct assignment works only
 * because the model declares these fields package-private in this package.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherCommentModel_MembersInjector implements MembersInjector<TeacherCommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherCommentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TeacherCommentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherCommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TeacherCommentModel instance) {
    // Gson is set first, then Application. Each field takes a fresh get() from its provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can skip the provider. It overwrites any
   * existing value and does not check for null.
   */
  public static void injectMGson(TeacherCommentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TeacherCommentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
