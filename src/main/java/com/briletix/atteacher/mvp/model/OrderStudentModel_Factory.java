/*
 * Supplies OrderStudentModel objects to Dagger. get() uses the IRepositoryManager from its
 * provider to construct the model, then sets Gson and Application through the static helpers of
 * OrderStudentModel_MembersInjector.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStudentModel_Factory implements Factory<OrderStudentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderStudentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction comes first because the fields can only be written on an existing object. All
   * three providers are asked again on each call, and the model is returned only after both fields
   * are set.
   */
  @Override
  public OrderStudentModel get() {
    OrderStudentModel instance = new OrderStudentModel(repositoryManagerProvider.get());
    OrderStudentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderStudentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderStudentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderStudentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model only. Its Gson and Application fields remain unset unless
   * OrderStudentModel_MembersInjector fills them later.
   */
  public static OrderStudentModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderStudentModel(repositoryManager);
  }
}
