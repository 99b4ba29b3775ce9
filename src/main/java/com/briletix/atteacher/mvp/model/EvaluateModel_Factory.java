/*
 * Creates an EvaluateModel by constructing it with the repository manager, then setting Gson and
 * Application via EvaluateModel_MembersInjector's static setters. get() performs both steps on
 * each call and queries every provider once. newInstance does the constructor step only, so its
 * result lacks the two injected fields.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateModel_Factory implements Factory<EvaluateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EvaluateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EvaluateModel get() {
    // The model must exist before the setters run, because each of them writes into the instance.
    EvaluateModel instance = new EvaluateModel(repositoryManagerProvider.get());
    EvaluateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EvaluateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EvaluateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EvaluateModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Both injected fields stay null here until the caller applies EvaluateModel_MembersInjector's
   * setters.
   */
  public static EvaluateModel newInstance(IRepositoryManager repositoryManager) {
    return new EvaluateModel(repositoryManager);
  }
}
