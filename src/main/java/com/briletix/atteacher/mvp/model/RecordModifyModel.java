/*
 * Activity-scoped model for the record-modify contract. The repository manager arrives through the
 * constructor, and Gson and Application are filled in by field injection afterwards. Both injected
 * references are released in onDestroy.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.RecordModifyContract;

import javax.inject.Inject;

@ActivityScope
public class RecordModifyModel extends BaseModel implements RecordModifyContract.Model {
    /**
     * Still null while the constructor runs, since field injection follows construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RecordModifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class teardown, so any use of the model after onDestroy sees null
        // here.
        this.mGson = null;
        this.mApplication = null;
    }
}
