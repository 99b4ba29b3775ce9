/*
 * Dagger factory for RecordModel. get() builds the model with a repository manager from its
 * provider, then fills Gson and Application through RecordModel_MembersInjector's static setters.
 * The factory stores providers only, so repeated get() calls return different instances.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordModel_Factory implements Factory<RecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecordModel get() {
    // Construction must come before the field setters, which need an existing object to write to.
    RecordModel instance = new RecordModel(repositoryManagerProvider.get());
    RecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Returned only once both field dependencies are in place.
    RecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so the two field dependencies stay unset unless the caller injects
   * them.
   */
  public static RecordModel newInstance(IRepositoryManager repositoryManager) {
    return new RecordModel(repositoryManager);
  }
}
