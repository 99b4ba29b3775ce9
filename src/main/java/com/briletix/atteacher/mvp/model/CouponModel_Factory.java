/*
 * Produces a CouponModel in two steps: the constructor receives the repository manager, then the
 * Gson and Application fields are set through CouponModel_MembersInjector's static setters. get()
 * runs the whole sequence on every call and asks each provider once. newInstance runs only the
 * constructor and leaves field injection to the caller.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponModel_Factory implements Factory<CouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CouponModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CouponModel get() {
    // Construction has to come first because both setters need an existing instance to write into.
    CouponModel instance = new CouponModel(repositoryManagerProvider.get());
    CouponModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CouponModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CouponModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Applies neither the Gson setter nor the Application setter, so the caller must fill those
   * fields before the model relies on them.
   */
  public static CouponModel newInstance(IRepositoryManager repositoryManager) {
    return new CouponModel(repositoryManager);
  }
}
