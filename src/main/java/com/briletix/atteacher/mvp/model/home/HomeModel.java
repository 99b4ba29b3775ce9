/*
 * Activity-scoped model for the home screen. The constructor hands the repository manager to
 * BaseModel, and Gson and Application are field-injected. It adds no data calls and only releases
 * those fields on destroy.
 */
package com.briletix.atteacher.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.home.HomeContract;

import javax.inject.Inject;

/**
 * 首页
 */
@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after super.onDestroy means the model keeps no references to Gson or the
        // Application once it is torn down.
        this.mGson = null;
        this.mApplication = null;
    }
}
