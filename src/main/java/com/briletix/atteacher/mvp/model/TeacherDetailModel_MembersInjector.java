/*
 * Assigns the Gson and Application fields of TeacherDetailModel. injectMembers pulls one value
 * from each provider and passes it to the matching static setter. The factory reuses those setters
 * after constructing the model. The setters write the package-private fields directly.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherDetailModel_MembersInjector implements MembersInjector<TeacherDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TeacherDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TeacherDetailModel instance) {
    // Each call asks both providers for a value. Injecting the same instance twice replaces the
    // earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check; a null argument leaves the field null.
   */
  public static void injectMGson(TeacherDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TeacherDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
