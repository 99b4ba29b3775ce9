/*
 * Assembles WithdrawModel instances in two steps. First it constructs the model with a repository
 * manager, then it injects Gson and Application through WithdrawModel_MembersInjector's static
 * setters. Each get() yields a new object. create() just keeps the three providers, and
 * newInstance() stops after the first step.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawModel_Factory implements Factory<WithdrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithdrawModel get() {
    // The instance must exist before its fields can be set, so the constructor sees null Gson and
    // Application.
    WithdrawModel instance = new WithdrawModel(repositoryManagerProvider.get());
    WithdrawModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithdrawModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Calls no provider here; values are fetched only when get() runs.
   */
  public static WithdrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithdrawModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WithdrawModel newInstance(IRepositoryManager repositoryManager) {
    return new WithdrawModel(repositoryManager);
  }
}
