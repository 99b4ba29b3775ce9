/*
 * Activity-scoped LiveShutupManageContract.Model that adds no data methods of its own to
 * BaseModel. It only holds an injected Gson and Application and nulls both when destroyed.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.LiveShutupManageContract;

import javax.inject.Inject;

@ActivityScope
public class LiveShutupManageModel extends BaseModel implements LiveShutupManageContract.Model {

    /**
     * Filled in by field injection after the constructor returns, so it cannot be used from inside
     * the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LiveShutupManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after the base cleanup, so any access to mGson or mApplication after
        // destruction sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
