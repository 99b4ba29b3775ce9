/*
 * Fragment-scoped MyContract model, one per fragment component, holding the repository manager and
 * two injected fields.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.MyContract;

import javax.inject.Inject;

/**
 * 我的
 */
@FragmentScope
public class MyModel extends BaseModel implements MyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, nulling mGson and mApplication means the model keeps no
        // reference to the Application once onDestroy returns.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
