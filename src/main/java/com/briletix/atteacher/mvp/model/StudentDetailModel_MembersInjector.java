/*
 * Completes a StudentDetailModel that is already constructed by filling mGson and mApplication.
 * injectMembers reads the Gson provider and then the Application provider and passes each result
 * to a static setter. StudentDetailModel_Factory.get invokes the same setters directly.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDetailModel_MembersInjector implements MembersInjector<StudentDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudentDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudentDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudentDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudentDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field as given with no null check, overwriting any earlier value.
   */
  public static void injectMGson(StudentDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudentDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
