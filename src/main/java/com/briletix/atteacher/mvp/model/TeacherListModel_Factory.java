/*
 * Dagger factory for TeacherListModel. Each get() constructs the model with the repository
 * manager, then injects Gson and Application using TeacherListModel_MembersInjector's static
 * setters, and returns the new instance. Providers are resolved on each call. The factory holds no
 * model between calls.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherListModel_Factory implements Factory<TeacherListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TeacherListModel get() {
    // Construction comes first and field injection second, so mGson and mApplication are unset
    // while the constructor runs.
    TeacherListModel instance = new TeacherListModel(repositoryManagerProvider.get());
    TeacherListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeacherListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers for later; no value is resolved here.
   */
  public static TeacherListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only calls the constructor, so the injected fields stay null on the returned model.
   */
  public static TeacherListModel newInstance(IRepositoryManager repositoryManager) {
    return new TeacherListModel(repositoryManager);
  }
}
