/*
 * Builds AlbumManageModel instances in two steps: constructor injection with the repository
 * manager, then field injection of Gson and Application through the members injector's static
 * setters. Every get() asks each of the three providers once, so whether an instance is shared or
 * rebuilt depends on the providers handed to create().
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumManageModel_Factory implements Factory<AlbumManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AlbumManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AlbumManageModel get() {
    // Construction has to come first because the setters write into an existing object; until both
    // lines below run, mGson and mApplication are still null.
    AlbumManageModel instance = newInstance(repositoryManagerProvider.get());
    AlbumManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AlbumManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AlbumManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AlbumManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only calls the constructor, so a model obtained here has null mGson and mApplication unless
   * the caller injects them.
   */
  public static AlbumManageModel newInstance(IRepositoryManager repositoryManager) {
    return new AlbumManageModel(repositoryManager);
  }
}
