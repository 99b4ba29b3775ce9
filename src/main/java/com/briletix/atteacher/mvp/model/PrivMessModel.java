/*
 * Activity-scoped model for the private-message contract. The repository manager comes through its
 * constructor, and Gson and Application are set by field injection afterwards. onDestroy clears
 * both injected references.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.PrivMessContract;

import javax.inject.Inject;

@ActivityScope
public class PrivMessModel extends BaseModel implements PrivMessContract.Model {
    /**
     * Not available inside the constructor, because field injection happens only after
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PrivMessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so any later use of either field finds null.
        this.mGson = null;
        this.mApplication = null;
    }
}
