/*
 * Activity-scoped MyIncomeContract model: the repository manager lives in BaseModel, while Gson
 * and the Application are injected into fields and released on destroy.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.MyIncomeContract;

import javax.inject.Inject;

@ActivityScope
public class MyIncomeModel extends BaseModel implements MyIncomeContract.Model {
    /**
     * These are not yet set while the constructor runs; Dagger assigns them only after it returns.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyIncomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
