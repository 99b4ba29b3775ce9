/*
 * Produces NowPayModel objects for Dagger. get() builds the model from the provided
 * IRepositoryManager, then sets Gson and Application with the static helpers of
 * NowPayModel_MembersInjector.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NowPayModel_Factory implements Factory<NowPayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NowPayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Queries every provider on each call and returns the model only after both fields are filled.
   * Callers never see it between construction and injection.
   */
  @Override
  public NowPayModel get() {
    NowPayModel instance = new NowPayModel(repositoryManagerProvider.get());
    NowPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NowPayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NowPayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NowPayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the model. Its Gson and Application fields are left unset.
   */
  public static NowPayModel newInstance(IRepositoryManager repositoryManager) {
    return new NowPayModel(repositoryManager);
  }
}
