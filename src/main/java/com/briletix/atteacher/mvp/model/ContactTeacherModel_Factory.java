/*
 * Supplies ContactTeacherModel instances: it constructs the object with the repository manager,
 * then sets Gson and Application through ContactTeacherModel_MembersInjector's static methods.
 * Each get() asks all three providers once, so any reuse is decided by the providers given to
 * create(). newInstance exposes only the construction step.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactTeacherModel_Factory implements Factory<ContactTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactTeacherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContactTeacherModel get() {
    // The instance has to exist before its fields can be set, and both stay null until the two
    // setter calls below have run.
    ContactTeacherModel instance = newInstance(repositoryManagerProvider.get());
    ContactTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContactTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContactTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactTeacherModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here. Without separate injection, the model's Gson and Application
   * remain null.
   */
  public static ContactTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new ContactTeacherModel(repositoryManager);
  }
}
