/*
 * Writes TeamInviteModel's injected fields. injectMembers resolves the Gson and Application
 * providers and assigns each result through a static setter. The factory uses those same setters
 * after construction. The setters work because the fields are package-private.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInviteModel_MembersInjector implements MembersInjector<TeamInviteModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeamInviteModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TeamInviteModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeamInviteModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TeamInviteModel instance) {
    // Gson is assigned first, then Application. Each value comes from a fresh provider call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Replaces the field value unconditionally, with no null check.
   */
  public static void injectMGson(TeamInviteModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TeamInviteModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
