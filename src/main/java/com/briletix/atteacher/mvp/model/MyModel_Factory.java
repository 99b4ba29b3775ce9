/*
 * Supplies MyModel instances to Dagger. get() constructs the model with the repository manager
 * from its provider, then fills the Gson and Application fields through MyModel_MembersInjector's
 * static setters.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyModel_Factory implements Factory<MyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor must run before either field can be set. The object is handed back only once
   * both injections have happened.
   */
  @Override
  public MyModel get() {
    MyModel instance = new MyModel(repositoryManagerProvider.get());
    MyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, so mGson and mApplication stay unset on the returned model.
   */
  public static MyModel newInstance(IRepositoryManager repositoryManager) {
    return new MyModel(repositoryManager);
  }
}
