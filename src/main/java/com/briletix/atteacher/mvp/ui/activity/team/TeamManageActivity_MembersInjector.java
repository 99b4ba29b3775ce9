/*
 * Supplies TeamManageActivity's presenter: the injector holds a provider and, when injectMembers
 * runs, takes one presenter from it and passes it to the base activity's injector, which sets
 * mPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TeamManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamManageActivity_MembersInjector implements MembersInjector<TeamManageActivity> {
  private final Provider<TeamManagePresenter> mPresenterProvider;

  public TeamManageActivity_MembersInjector(Provider<TeamManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamManageActivity> create(
      Provider<TeamManagePresenter> mPresenterProvider) {
    return new TeamManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamManageActivity instance) {
    // Asks the provider for a presenter on every injection rather than caching one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
