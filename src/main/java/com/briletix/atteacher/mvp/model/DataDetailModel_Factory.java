/*
 * Builds a DataDetailModel from the repository manager, then sets its Gson and Application through
 * DataDetailModel_MembersInjector's static setters. Every call to get() repeats construction and
 * injection and asks each provider once. newInstance stops after the constructor and leaves both
 * fields for the caller to fill.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataDetailModel_Factory implements Factory<DataDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DataDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DataDetailModel get() {
    // Construction precedes injection because the setters need a live instance to write into.
    DataDetailModel instance = new DataDetailModel(repositoryManagerProvider.get());
    DataDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DataDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DataDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DataDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Neither injected field is set here, so both stay null until DataDetailModel_MembersInjector's
   * setters assign them.
   */
  public static DataDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new DataDetailModel(repositoryManager);
  }
}
