/*
 * Produces GrowTeacherModel objects by first constructing each one with a repository manager and
 * then injecting its Gson and Application fields through GrowTeacherModel_MembersInjector's static
 * setters. The three providers are captured in the constructor and asked again on every get()
 * call. create() is a static shortcut that builds the factory from the same three providers.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowTeacherModel_Factory implements Factory<GrowTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GrowTeacherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GrowTeacherModel get() {
    // The instance must exist before the field setters can write to it, so this order cannot be
    // swapped.
    GrowTeacherModel instance = new GrowTeacherModel(repositoryManagerProvider.get());
    GrowTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GrowTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GrowTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GrowTeacherModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor dependency is supplied here, so both field-injected members remain null
   * until set.
   */
  public static GrowTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new GrowTeacherModel(repositoryManager);
  }
}
