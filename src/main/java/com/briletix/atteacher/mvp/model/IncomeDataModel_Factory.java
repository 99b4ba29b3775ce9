/*
 * Builds IncomeDataModel instances by constructing each one with a repository manager and then
 * setting its Gson and Application fields through IncomeDataModel_MembersInjector's static
 * setters. All three providers are captured at construction and asked again on every get() call.
 * The static create() builds a factory from the same three providers.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeDataModel_Factory implements Factory<IncomeDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IncomeDataModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IncomeDataModel get() {
    // Injecting fields requires an existing instance, so construction has to happen first.
    IncomeDataModel instance = new IncomeDataModel(repositoryManagerProvider.get());
    IncomeDataModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IncomeDataModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IncomeDataModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IncomeDataModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The Gson and Application providers are bypassed here, so both fields stay null on the returned
   * model.
   */
  public static IncomeDataModel newInstance(IRepositoryManager repositoryManager) {
    return new IncomeDataModel(repositoryManager);
  }
}
