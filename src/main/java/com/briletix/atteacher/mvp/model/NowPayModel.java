/*
 * Model behind NowPayContract, tied to activity scope. The repository manager goes through the
 * constructor to BaseModel, while Gson and Application are set afterwards by field injection.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.NowPayContract;

import javax.inject.Inject;

@ActivityScope
public class NowPayModel extends BaseModel implements NowPayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NowPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs BaseModel's teardown, then nulls both fields so the model stops referencing them. Using
     * either field after this point finds null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
