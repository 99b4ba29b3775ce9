/*
 * Dagger factory for PrivMessModel. get() builds the model with a repository manager from its
 * provider, then fills the Gson and Application fields through the members injector's static
 * setters. The factory holds only providers, so every get() call returns a new, fully injected
 * instance.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivMessModel_Factory implements Factory<PrivMessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrivMessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PrivMessModel get() {
    // Constructor injection must come first, because the fields can only be written on an existing
    // object.
    PrivMessModel instance = new PrivMessModel(repositoryManagerProvider.get());
    PrivMessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both field setters have run before the model is handed out.
    PrivMessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PrivMessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrivMessModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds without field injection, so Gson and Application stay null here.
   */
  public static PrivMessModel newInstance(IRepositoryManager repositoryManager) {
    return new PrivMessModel(repositoryManager);
  }
}
