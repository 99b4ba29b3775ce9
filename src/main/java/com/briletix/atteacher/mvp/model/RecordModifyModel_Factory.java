/*
 * Dagger factory for RecordModifyModel. get() builds the model with a repository manager from its
 * provider, then assigns Gson and Application through the members injector's static setters. No
 * instance is cached, so each get() call yields a new, fully injected model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordModifyModel_Factory implements Factory<RecordModifyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordModifyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecordModifyModel get() {
    // Constructor injection happens first, because the field setters below need the object to
    // exist.
    RecordModifyModel instance = new RecordModifyModel(repositoryManagerProvider.get());
    RecordModifyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The model is returned only after both fields are set.
    RecordModifyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecordModifyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecordModifyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so Gson and Application remain null here.
   */
  public static RecordModifyModel newInstance(IRepositoryManager repositoryManager) {
    return new RecordModifyModel(repositoryManager);
  }
}
