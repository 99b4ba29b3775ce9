/*
 * Activity-scoped model that implements SignContract.Model. It hands the repository manager to
 * BaseModel, and the Gson and Application fields are filled by injection after the constructor
 * returns.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.SignContract;

import javax.inject.Inject;

/**
 * 业务逻辑类
 * <p>
 * ================================================
 */
@ActivityScope
public class SignModel extends BaseModel implements SignContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the two injected references once BaseModel's onDestroy has run, so a finished model
     * keeps neither object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
