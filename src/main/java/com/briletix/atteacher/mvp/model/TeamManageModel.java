/*
 * Activity-scoped model for TeamManageContract that hands a repository manager to its base class,
 * receives Gson and Application by field injection, and releases both in onDestroy.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TeamManageContract;

import javax.inject.Inject;

@ActivityScope
public class TeamManageModel extends BaseModel implements TeamManageContract.Model {

    /**
     * Package-private so the members injector can assign it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeamManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
