/*
 * Supplies CodeLoginModel instances by constructing the object with the repository manager and
 * then setting Gson and Application through CodeLoginModel_MembersInjector's static methods. Each
 * get() reads all three providers once, so any sharing comes from the providers passed to
 * create(), not from this class.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginModel_Factory implements Factory<CodeLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CodeLoginModel get() {
    // The object is created before the setters run because they assign into it. Both injected
    // fields are unset until the next two lines have executed.
    CodeLoginModel instance = newInstance(repositoryManagerProvider.get());
    CodeLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CodeLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CodeLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CodeLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model has not had Gson or Application injected.
   */
  public static CodeLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new CodeLoginModel(repositoryManager);
  }
}
