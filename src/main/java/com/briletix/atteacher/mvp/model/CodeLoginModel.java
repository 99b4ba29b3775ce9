/*
 * Activity-scoped model behind CodeLoginContract: BaseModel keeps the IRepositoryManager, and
 * Dagger field-injects a Gson and the Application after construction.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.CodeLoginContract;

import javax.inject.Inject;

/**
 * 验证码登录
 */
@ActivityScope
public class CodeLoginModel extends BaseModel implements CodeLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CodeLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first while both fields are still set; clearing them afterwards
        // means any later use of the model meets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
