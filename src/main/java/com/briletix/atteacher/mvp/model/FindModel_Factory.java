/*
 * Builds a FindModel from the repository manager, then sets its Gson and Application fields
 * through FindModel_MembersInjector's static setters. Every call to get() runs construction
 * followed by injection and queries each provider once. newInstance performs only the constructor
 * step and leaves the two fields for the caller.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindModel_Factory implements Factory<FindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FindModel get() {
    // The instance has to exist before the setters can write into it, so construction comes first.
    FindModel instance = new FindModel(repositoryManagerProvider.get());
    FindModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FindModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FindModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips both setters, so the caller must inject Gson and Application before the model relies on
   * them.
   */
  public static FindModel newInstance(IRepositoryManager repositoryManager) {
    return new FindModel(repositoryManager);
  }
}
