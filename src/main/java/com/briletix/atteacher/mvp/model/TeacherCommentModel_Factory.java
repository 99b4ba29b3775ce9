/*
 * Dagger factory that builds TeacherCommentModel in two steps. First the constructor runs with the
 * repository manager. Then Gson and Application are set through
 * TeacherCommentModel_MembersInjector's static setters. Every get() resolves all three providers
 * again and returns a new instance, and the factory keeps none of them.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherCommentModel_Factory implements Factory<TeacherCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public TeacherCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TeacherCommentModel get() {
    // The fields are set only after construction. They are still null inside the constructor, so
    // the constructor must not use mGson or mApplication.
    TeacherCommentModel instance = new TeacherCommentModel(repositoryManagerProvider.get());
    TeacherCommentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeacherCommentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none of them is called until get().
   */
  public static TeacherCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherCommentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null unless the caller injects them
   * afterwards.
   */
  public static TeacherCommentModel newInstance(IRepositoryManager repositoryManager) {
    return new TeacherCommentModel(repositoryManager);
  }
}
