/*
 * Builds HomeFragmentModel objects for the dependency graph: each get() makes a new model from the
 * repository manager, then sets its Gson and Application fields through
 * HomeFragmentModel_MembersInjector. Every get() asks all three providers again, so whether values
 * are shared depends on how those providers are scoped.
 */
package com.briletix.atteacher.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentModel_Factory implements Factory<HomeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeFragmentModel get() {
    // The instance must exist before its fields can be injected, so the constructor runs first and
    // Gson is set before Application.
    HomeFragmentModel instance = new HomeFragmentModel(repositoryManagerProvider.get());
    HomeFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeFragmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so a model made here has its Gson and Application fields unset.
   */
  public static HomeFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeFragmentModel(repositoryManager);
  }
}
