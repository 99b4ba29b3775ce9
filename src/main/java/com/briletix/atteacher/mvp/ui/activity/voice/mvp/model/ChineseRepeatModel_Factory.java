/*
 * Builds ChineseRepeatModel instances for Dagger. get() runs the constructor with a repository
 * manager and then fills the Gson and Application fields through the members injector's static
 * setters. create wraps three providers into a factory, while newInstance only runs the
 * constructor and leaves both fields unset.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChineseRepeatModel_Factory implements Factory<ChineseRepeatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Keeps the providers and asks them for values only when get() runs, not at construction.
   */
  public ChineseRepeatModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChineseRepeatModel get() {
    // Constructor first, then field injection; both injected fields stay null until the next two
    // calls run.
    ChineseRepeatModel instance = new ChineseRepeatModel(repositoryManagerProvider.get());
    ChineseRepeatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChineseRepeatModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChineseRepeatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChineseRepeatModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so whoever calls this must set mGson and mApplication before they are
   * used.
   */
  public static ChineseRepeatModel newInstance(
      IRepositoryManager repositoryManager) {
    return new ChineseRepeatModel(repositoryManager);
  }
}
