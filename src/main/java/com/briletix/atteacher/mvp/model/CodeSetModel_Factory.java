/*
 * Builds CodeSetModel instances in two steps: the constructor receives the repository manager,
 * then CodeSetModel_MembersInjector's static setters assign Gson and Application. get() calls each
 * provider once per request, so whether instances or dependencies are shared depends on what
 * create() receives.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeSetModel_Factory implements Factory<CodeSetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeSetModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CodeSetModel get() {
    // Construction has to happen before field injection. Without the next two lines, onDestroy
    // would only clear fields that were never set, and mGson would stay null.
    CodeSetModel instance = newInstance(repositoryManagerProvider.get());
    CodeSetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CodeSetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CodeSetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CodeSetModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: repository access works, but the injected fields are not set.
   */
  public static CodeSetModel newInstance(IRepositoryManager repositoryManager) {
    return new CodeSetModel(repositoryManager);
  }
}
