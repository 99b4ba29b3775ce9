/*
 * Activity-scoped MyAddressContract model that passes its IRepositoryManager to BaseModel and gets
 * Gson and the Application by field injection.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.MyAddressContract;

import javax.inject.Inject;

/**
 * 收货地址
 */
@ActivityScope
public class MyAddressModel extends BaseModel implements MyAddressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the two references are cleared, so base cleanup still sees
        // them set.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
