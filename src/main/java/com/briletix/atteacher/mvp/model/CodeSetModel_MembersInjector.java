/*
 * Fills Gson and Application on a CodeSetModel that has already been constructed. injectMembers
 * takes one value from each provider and calls the static setters, which the factory also uses
 * directly.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeSetModel_MembersInjector implements MembersInjector<CodeSetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeSetModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CodeSetModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CodeSetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CodeSetModel instance) {
    // Assigns Gson before Application, the same order as the factory. No null check is made, so a
    // provider's null becomes the field value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CodeSetModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CodeSetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
