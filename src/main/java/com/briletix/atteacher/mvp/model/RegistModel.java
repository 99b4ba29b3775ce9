/*
 * Activity-scoped RegistContract model that hands its IRepositoryManager to BaseModel and receives
 * Gson and the Application through field injection.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.RegistContract;

import javax.inject.Inject;

/**
 * 注册
 */
@ActivityScope
public class RegistModel extends BaseModel implements RegistContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegistModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then both references are cleared, so the model retains neither
        // once destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
