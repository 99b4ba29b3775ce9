/*
 * Binds TeamManageContract.Model to TeamManageModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TeamManageContract;
import com.briletix.atteacher.mvp.model.TeamManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeamManageModule {
    @Binds
    abstract TeamManageContract.Model bindTeamManageModel(TeamManageModel model);
}
