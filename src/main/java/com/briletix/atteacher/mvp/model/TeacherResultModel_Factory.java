/*
 * Dagger factory for TeacherResultModel. Each get() constructs the model with the repository
 * manager. It then injects Gson and Application through TeacherResultModel_MembersInjector and
 * returns a new object. The three providers are resolved on every call, and no instance is kept
 * here.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherResultModel_Factory implements Factory<TeacherResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TeacherResultModel get() {
    // The fields are injected only after the constructor returns, so the constructor cannot rely
    // on mGson or mApplication.
    TeacherResultModel instance = new TeacherResultModel(repositoryManagerProvider.get());
    TeacherResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeacherResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static TeacherResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so mGson and mApplication stay null.
   */
  public static TeacherResultModel newInstance(IRepositoryManager repositoryManager) {
    return new TeacherResultModel(repositoryManager);
  }
}
