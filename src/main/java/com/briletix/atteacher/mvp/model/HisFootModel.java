/*
 * Acts as the activity-scoped model behind HisFootContract.Model. Beyond BaseModel, it only holds
 * an injected Gson and Application, and it drops both when destroyed.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.HisFootContract;

import javax.inject.Inject;

@ActivityScope
public class HisFootModel extends BaseModel implements HisFootContract.Model {

    /**
     * Filled by the members injector after the constructor runs, so it is null during
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HisFootModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling happens after the base cleanup, so any access to these fields after onDestroy
        // returns null.
        this.mGson = null;
        this.mApplication = null;
    }
}
