/*
 * Creates AllRoleHomePageModel objects by passing the repository manager to the constructor and
 * then filling Gson and Application through the members injector's static setters. Each get()
 * queries all three providers once, so sharing across calls depends on the providers supplied to
 * create(). newInstance covers the construction step only.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllRoleHomePageModel_Factory implements Factory<AllRoleHomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllRoleHomePageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllRoleHomePageModel get() {
    // Construction precedes injection because the setters need an existing object. Before the next
    // two lines run, both fields are null.
    AllRoleHomePageModel instance = newInstance(repositoryManagerProvider.get());
    AllRoleHomePageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllRoleHomePageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllRoleHomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllRoleHomePageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path, with no injection step, so Gson and Application stay null unless set
   * later.
   */
  public static AllRoleHomePageModel newInstance(IRepositoryManager repositoryManager) {
    return new AllRoleHomePageModel(repositoryManager);
  }
}
