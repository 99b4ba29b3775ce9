/*
 * Builds RecordLogActivityModel objects for Dagger. get() creates the model with a repository
 * manager, then sets the Gson and Application fields through
 * RecordLogActivityModel_MembersInjector. Every get() call asks each provider again, so whether
 * the models share those objects depends on the provider bindings.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordLogActivityModel_Factory implements Factory<RecordLogActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordLogActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecordLogActivityModel get() {
    // The constructor has to run before the setters, since they need the object it returns.
    RecordLogActivityModel instance = new RecordLogActivityModel(repositoryManagerProvider.get());
    RecordLogActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RecordLogActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecordLogActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecordLogActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs constructor injection only. The two injected fields stay null until something else sets
   * them.
   */
  public static RecordLogActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new RecordLogActivityModel(repositoryManager);
  }
}
