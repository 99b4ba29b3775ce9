/*
 * Dagger factory for RechargeModel. get() constructs the model with a repository manager from the
 * provider, then sets its Gson and Application fields through RechargeModel_MembersInjector's
 * static methods. No instance is kept here, so each get() call produces a separate, fully injected
 * RechargeModel.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeModel_Factory implements Factory<RechargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RechargeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RechargeModel get() {
    // At this point only the constructor dependency is present, and the two injected fields are
    // still null.
    RechargeModel instance = new RechargeModel(repositoryManagerProvider.get());
    RechargeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The second field is set before returning, so callers never receive a half-injected model
    // from get().
    RechargeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RechargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RechargeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: the caller has to supply Gson and Application itself if the model needs
   * them.
   */
  public static RechargeModel newInstance(IRepositoryManager repositoryManager) {
    return new RechargeModel(repositoryManager);
  }
}
