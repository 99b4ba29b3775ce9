/*
 * Binds TeamInviteContract.Model to TeamInviteModel, so code injecting the contract interface is
 * handed this concrete model by Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TeamInviteContract;
import com.briletix.atteacher.mvp.model.TeamInviteModel;

import dagger.Binds;
import dagger.Module;

/**
 * 团队邀请
 */
@Module
public abstract class TeamInviteModule {
    @Binds
    abstract TeamInviteContract.Model bindTeamInviteModel(TeamInviteModel model);
}
