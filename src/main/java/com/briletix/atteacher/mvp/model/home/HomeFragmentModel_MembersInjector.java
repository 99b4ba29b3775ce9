/*
 * Sets the Gson and Application fields of a HomeFragmentModel that already exists. injectMembers
 * sets both at once with values taken from the held providers. The static methods set one field
 * each, and HomeFragmentModel_Factory calls them right after construction.
 */
package com.briletix.atteacher.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentModel_MembersInjector implements MembersInjector<HomeFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeFragmentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeFragmentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; any earlier value
   * is overwritten.
   */
  public static void injectMGson(HomeFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
