/*
 * Dagger factory for TeacherDetailModel. Each get() runs constructor injection with the repository
 * manager. It then sets Gson and Application through TeacherDetailModel_MembersInjector and
 * returns a new object. All three providers are stored at creation and resolved again on every
 * call. No instance is cached here.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherDetailModel_Factory implements Factory<TeacherDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TeacherDetailModel get() {
    // The constructor runs before the field setters. Code inside the constructor therefore sees
    // mGson and mApplication as null.
    TeacherDetailModel instance = new TeacherDetailModel(repositoryManagerProvider.get());
    TeacherDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeacherDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static TeacherDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs construction alone and skips field injection. Callers using it must set mGson and
   * mApplication themselves or leave them null.
   */
  public static TeacherDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new TeacherDetailModel(repositoryManager);
  }
}
