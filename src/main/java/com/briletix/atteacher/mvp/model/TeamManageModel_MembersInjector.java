/*
 * Fills the Gson and Application fields of an already constructed TeamManageModel. injectMembers
 * fetches one value from each provider and passes it to the matching static setter, and
 * TeamManageModel_Factory calls those same setters directly after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamManageModel_MembersInjector
    implements MembersInjector<TeamManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeamManageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TeamManageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TeamManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks the providers again, so injecting the same instance twice overwrites both
   * fields with the newer values.
   */
  @Override
  public void injectMembers(TeamManageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TeamManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TeamManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
