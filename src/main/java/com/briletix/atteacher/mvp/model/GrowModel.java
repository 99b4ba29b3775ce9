/*
 * Holds an injected Gson and Application for GrowContract.Model under fragment scope, adds no data
 * methods beyond BaseModel, and clears both references when destroyed.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.GrowContract;

import javax.inject.Inject;

@FragmentScope
public class GrowModel extends BaseModel implements GrowContract.Model {

    /**
     * Set by the members injector only after the constructor returns, so it is still null inside
     * the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GrowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base cleanup, so any later use of mGson or mApplication
        // on this model sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
