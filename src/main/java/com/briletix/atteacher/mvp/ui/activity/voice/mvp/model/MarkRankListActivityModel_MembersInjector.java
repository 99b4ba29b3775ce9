/*
 * Fills the field-injected Gson and Application of an already constructed
 * MarkRankListActivityModel. injectMembers pulls a value from each provider, while the static
 * setters let the factory assign values it already holds.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkRankListActivityModel_MembersInjector implements MembersInjector<MarkRankListActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarkRankListActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MarkRankListActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MarkRankListActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so unscoped providers may hand over new objects every
   * time.
   */
  @Override
  public void injectMembers(MarkRankListActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares the
   * model's package.
   */
  public static void injectMGson(MarkRankListActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MarkRankListActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
