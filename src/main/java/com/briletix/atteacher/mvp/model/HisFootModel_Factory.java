/*
 * Assembles HisFootModel instances for Dagger. get() constructs each model with a repository
 * manager, then passes fresh Gson and Application values to HisFootModel_MembersInjector's static
 * setters. The providers are held from construction and called again each time get() runs, so no
 * instance is cached at this level.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HisFootModel_Factory implements Factory<HisFootModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HisFootModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HisFootModel get() {
    // Construction comes before field injection because the setters need an existing object to
    // write into.
    HisFootModel instance = new HisFootModel(repositoryManagerProvider.get());
    HisFootModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HisFootModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HisFootModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HisFootModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The field providers are not involved here, so mGson and mApplication stay null on the returned
   * model.
   */
  public static HisFootModel newInstance(IRepositoryManager repositoryManager) {
    return new HisFootModel(repositoryManager);
  }
}
