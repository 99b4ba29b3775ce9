/*
 * Builds MarkResultModel objects for Dagger. get() creates the model with the repository manager
 * from its provider. It then sets the Gson and Application fields through
 * MarkResultModel_MembersInjector before returning the model. Each get() call asks all three
 * providers for a value again, so whether two models share a Gson or repository manager depends on
 * how those providers are bound.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkResultModel_Factory implements Factory<MarkResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarkResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MarkResultModel get() {
    // The constructor must run first, because the two field setters below write into the object it
    // creates.
    MarkResultModel instance = new MarkResultModel(repositoryManagerProvider.get());
    MarkResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MarkResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MarkResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarkResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses constructor injection only, so mGson and mApplication stay unset unless the caller
   * injects them afterwards.
   */
  public static MarkResultModel newInstance(IRepositoryManager repositoryManager) {
    return new MarkResultModel(repositoryManager);
  }
}
