/*
 * Activity-scoped model for TutorSetContract. The base class receives the repository manager,
 * while Gson and Application arrive by field injection after construction and are nulled in
 * onDestroy.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TutorSetContract;

import javax.inject.Inject;

@ActivityScope
public class TutorSetModel extends BaseModel implements TutorSetContract.Model {

    /**
     * Not available inside the constructor, because it is assigned only after the constructor
     * returns.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TutorSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
