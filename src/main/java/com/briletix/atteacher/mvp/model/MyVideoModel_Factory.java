/*
 * Creates MyVideoModel instances for Dagger. get() passes the provided IRepositoryManager to the
 * constructor and then assigns Gson and Application through MyVideoModel_MembersInjector's static
 * methods.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVideoModel_Factory implements Factory<MyVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * All three providers are queried on each call. The model is returned only after both fields are
   * written, so callers never get it without them being set.
   */
  @Override
  public MyVideoModel get() {
    MyVideoModel instance = new MyVideoModel(repositoryManagerProvider.get());
    MyVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyVideoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor. Gson and Application remain unset until
   * MyVideoModel_MembersInjector supplies them.
   */
  public static MyVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new MyVideoModel(repositoryManager);
  }
}
