/*
 * Dagger factory for TeamInviteModel. Each get() builds the model with the repository manager,
 * sets Gson and Application through TeamInviteModel_MembersInjector's static setters, and returns
 * a new instance. Providers are resolved again on every call. The factory itself never caches a
 * model.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamInviteModel_Factory implements Factory<TeamInviteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeamInviteModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TeamInviteModel get() {
    // The constructor runs first and the fields are set afterwards. Inside the constructor, mGson
    // and mApplication are still null.
    TeamInviteModel instance = new TeamInviteModel(repositoryManagerProvider.get());
    TeamInviteModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeamInviteModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; none of them is called until get().
   */
  public static TeamInviteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeamInviteModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only, with no field injection, so the returned model's mGson and mApplication stay
   * null.
   */
  public static TeamInviteModel newInstance(IRepositoryManager repositoryManager) {
    return new TeamInviteModel(repositoryManager);
  }
}
