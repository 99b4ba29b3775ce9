/*
 * Builds SearchTeacherModel objects for Dagger. get first pulls an IRepositoryManager from its
 * provider for the constructor, then pulls a Gson and an Application and hands each to
 * SearchTeacherModel_MembersInjector, which writes them into the new instance's fields. The three
 * providers are fixed when the factory is built.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTeacherModel_Factory implements Factory<SearchTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchTeacherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchTeacherModel get() {
    // The constructor has to run first, because the two field writes below need an existing
    // instance.
    SearchTeacherModel instance = new SearchTeacherModel(repositoryManagerProvider.get());
    SearchTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchTeacherModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor and does not fill mGson or mApplication; the caller must inject
   * those fields itself.
   */
  public static SearchTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new SearchTeacherModel(repositoryManager);
  }
}
