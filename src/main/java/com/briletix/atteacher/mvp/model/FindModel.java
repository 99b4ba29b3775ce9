/*
 * Fragment-scoped FindContract model: there is one instance per fragment component, the
 * IRepositoryManager goes to BaseModel, and Gson and the Application are field-injected.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.FindContract;

import javax.inject.Inject;

/**
 * 发现页 Model
 */
@FragmentScope
public class FindModel extends BaseModel implements FindContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clearing the fields after super.onDestroy leaves the model holding neither the
        // Application nor the Gson once it is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
