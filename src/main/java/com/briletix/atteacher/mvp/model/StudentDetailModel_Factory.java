/*
 * Builds StudentDetailModel objects for Dagger. get creates the model from the IRepositoryManager
 * provider, then passes a Gson and an Application, each fetched from its own provider, to
 * StudentDetailModel_MembersInjector, which stores them in the model's fields. All three providers
 * are fixed when the factory is built.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentDetailModel_Factory implements Factory<StudentDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudentDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudentDetailModel get() {
    // The constructor must run before the field writes, because they target this instance.
    StudentDetailModel instance = new StudentDetailModel(repositoryManagerProvider.get());
    StudentDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudentDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudentDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudentDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here; neither mGson nor mApplication is injected, and the caller has
   * to set them.
   */
  public static StudentDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new StudentDetailModel(repositoryManager);
  }
}
