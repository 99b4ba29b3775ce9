/*
 * Dagger members injector that fills the activity's presenter field from a provider, asking the
 * provider for an instance on every injection.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TeamInvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInviteActivity_MembersInjector implements MembersInjector<TeamInviteActivity> {
  private final Provider<TeamInvitePresenter> mPresenterProvider;

  public TeamInviteActivity_MembersInjector(Provider<TeamInvitePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamInviteActivity> create(
      Provider<TeamInvitePresenter> mPresenterProvider) {
    return new TeamInviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamInviteActivity instance) {
    // Delegates to the base activity's injector, so the presenter lands in the inherited
    // mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
