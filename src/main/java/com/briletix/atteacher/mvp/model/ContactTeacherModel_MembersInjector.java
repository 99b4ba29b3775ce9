/*
 * Assigns the Gson and Application fields of a ContactTeacherModel that already exists, taking
 * each value from a stored Provider. injectMembers is the path that uses the providers. The two
 * static setters take a ready value instead, so code that has just constructed a model can fill it
 * without holding an injector instance.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactTeacherModel_MembersInjector implements MembersInjector<ContactTeacherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactTeacherModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContactTeacherModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactTeacherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ContactTeacherModel instance) {
    // The providers are queried here, once per call, rather than in the constructor, so nothing is
    // resolved until a model is actually injected.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ContactTeacherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContactTeacherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
