/*
 * Activity-scoped model with no request methods. Dagger injects mGson and mApplication after the
 * constructor runs. onDestroy calls the base teardown and then nulls both fields.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TeamInviteContract;

import javax.inject.Inject;

@ActivityScope
public class TeamInviteModel extends BaseModel implements TeamInviteContract.Model {
    /**
     * Package-private so that TeamInviteModel_MembersInjector can write it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeamInviteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy, neither field is set, so any later use will see null.
        this.mGson = null;
        this.mApplication = null;
    }
}
