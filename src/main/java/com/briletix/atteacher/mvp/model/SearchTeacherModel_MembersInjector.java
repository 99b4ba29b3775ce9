/*
 * Fills the mGson and mApplication fields of an already built SearchTeacherModel. injectMembers
 * asks each held provider for a value, Gson first and then Application, and passes it to a static
 * setter. SearchTeacherModel_Factory.get also calls these setters directly.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTeacherModel_MembersInjector implements MembersInjector<SearchTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchTeacherModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchTeacherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SearchTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchTeacherModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly and makes no null check, so whatever the provider returned is
   * stored as is.
   */
  public static void injectMGson(SearchTeacherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchTeacherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
