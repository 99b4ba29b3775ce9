/*
 * Fills the field-injected Gson and Application of an already constructed EnglishCustomModel.
 * injectMembers pulls a value from each provider, while the static setters let the factory assign
 * values it already holds.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnglishCustomModel_MembersInjector
    implements MembersInjector<EnglishCustomModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnglishCustomModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnglishCustomModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnglishCustomModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so unscoped providers may hand over new objects every
   * time.
   */
  @Override
  public void injectMembers(EnglishCustomModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares the
   * model's package.
   */
  public static void injectMGson(EnglishCustomModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EnglishCustomModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
