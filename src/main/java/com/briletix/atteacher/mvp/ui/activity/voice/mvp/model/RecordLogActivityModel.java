/*
 * Model behind the record-log screen's contract. It passes the repository manager to BaseModel and
 * receives Gson and Application through field injection after it is constructed.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.RecordLogActivityContract;

import javax.inject.Inject;

@ActivityScope
public class RecordLogActivityModel extends BaseModel implements RecordLogActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RecordLogActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base cleanup, so this activity-scoped model holds
     * neither of them once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
