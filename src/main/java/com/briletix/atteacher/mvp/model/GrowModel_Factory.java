/*
 * Creates GrowModel instances in two steps. First the model is constructed with the repository
 * manager taken from its provider. Then its Gson and Application fields are assigned through
 * GrowModel_MembersInjector's static setters. Each get() asks all three providers again, and the
 * static create() simply wraps the given providers in a new factory.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowModel_Factory implements Factory<GrowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GrowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GrowModel get() {
    // Field injection needs a live object, so construction must precede the two setter calls.
    GrowModel instance = new GrowModel(repositoryManagerProvider.get());
    GrowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GrowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GrowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GrowModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This constructs the model only; the Gson and Application fields are left null for the caller
   * to fill.
   */
  public static GrowModel newInstance(IRepositoryManager repositoryManager) {
    return new GrowModel(repositoryManager);
  }
}
