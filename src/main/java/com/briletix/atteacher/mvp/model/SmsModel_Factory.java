/*
 * Supplies SmsModel instances. get builds the model from the IRepositoryManager provider, then has
 * SmsModel_MembersInjector assign Gson and Application taken from their providers. Each call to
 * get creates a new model and asks every provider again.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsModel_Factory implements Factory<SmsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SmsModel get() {
    // Constructing first matters because both injector calls below write into this object.
    SmsModel instance = new SmsModel(repositoryManagerProvider.get());
    SmsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SmsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SmsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SmsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so mGson and mApplication are not set by this
   * call.
   */
  public static SmsModel newInstance(IRepositoryManager repositoryManager) {
    return new SmsModel(repositoryManager);
  }
}
