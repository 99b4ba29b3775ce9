/*
 * Activity-scoped model for WithdrawContract. It keeps the base class's repository manager plus an
 * injected Gson and Application until onDestroy clears them.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.WithdrawContract;

import javax.inject.Inject;

@ActivityScope
public class WithdrawModel extends BaseModel implements WithdrawContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both fields are null afterwards, so they must not be used once this has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
