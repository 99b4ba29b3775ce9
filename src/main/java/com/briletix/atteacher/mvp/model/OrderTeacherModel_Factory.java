/*
 * Dagger factory that builds a fully injected OrderTeacherModel. get() first takes a repository
 * manager from its provider for the constructor. It then passes Gson and Application values to the
 * members injector's static setters. The factory keeps no instance, so each get() call yields a
 * new model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTeacherModel_Factory implements Factory<OrderTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderTeacherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderTeacherModel get() {
    // Construction comes first because the two injected fields can only be set on an existing
    // object, so they are still null while the constructor runs.
    OrderTeacherModel instance = new OrderTeacherModel(repositoryManagerProvider.get());
    // The static setter is called directly, so no MembersInjector object is created for each
    // instance.
    OrderTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderTeacherModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor: the Gson and Application fields stay null unless the caller injects
   * them afterwards.
   */
  public static OrderTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderTeacherModel(repositoryManager);
  }
}
