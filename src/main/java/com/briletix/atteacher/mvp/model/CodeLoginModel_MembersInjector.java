/*
 * Injects Gson and Application into a CodeLoginModel that has already been constructed.
 * injectMembers draws one value per provider and delegates to the static setters, which the
 * factory also calls after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeLoginModel_MembersInjector implements MembersInjector<CodeLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CodeLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CodeLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CodeLoginModel instance) {
    // Same order as the factory: Gson, then Application. Neither value is checked, so a null from
    // a provider is stored unchanged.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CodeLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CodeLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
