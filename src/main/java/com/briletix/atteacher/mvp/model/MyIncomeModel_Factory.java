/*
 * Builds MyIncomeModel objects for Dagger. get() takes an IRepositoryManager from its provider to
 * call the constructor. It then sets the mGson and mApplication fields through the static helpers
 * of MyIncomeModel_MembersInjector.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyIncomeModel_Factory implements Factory<MyIncomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyIncomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call asks all three providers again. It returns the model only after both fields are
   * assigned, so no caller of get() receives it in its half-built state.
   */
  @Override
  public MyIncomeModel get() {
    MyIncomeModel instance = new MyIncomeModel(repositoryManagerProvider.get());
    MyIncomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyIncomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyIncomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyIncomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone. The returned model keeps mGson and mApplication unset until
   * something such as MyIncomeModel_MembersInjector.injectMembers fills them.
   */
  public static MyIncomeModel newInstance(IRepositoryManager repositoryManager) {
    return new MyIncomeModel(repositoryManager);
  }
}
