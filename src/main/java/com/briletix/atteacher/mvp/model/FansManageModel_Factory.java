/*
 * Produces a FansManageModel by calling its constructor with the repository manager, then
 * assigning Gson and Application through FansManageModel_MembersInjector's static setters. get()
 * repeats construction and injection on every call and asks each provider once. newInstance only
 * constructs, so a model from it still needs both fields set before use.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansManageModel_Factory implements Factory<FansManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FansManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FansManageModel get() {
    // Construction comes first because both setters write into an instance that must already
    // exist.
    FansManageModel instance = new FansManageModel(repositoryManagerProvider.get());
    FansManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FansManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FansManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FansManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Neither injected field is assigned here, so mGson and mApplication remain null until a setter
   * fills them.
   */
  public static FansManageModel newInstance(IRepositoryManager repositoryManager) {
    return new FansManageModel(repositoryManager);
  }
}
