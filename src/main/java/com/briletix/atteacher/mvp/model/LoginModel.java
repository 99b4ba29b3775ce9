/*
 * Activity-scoped LoginContract model that keeps the repository manager via BaseModel and takes
 * Gson and the Application by field injection.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.LoginContract;

import javax.inject.Inject;

/**
 * 登录
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are nulled; code that calls the model after
        // onDestroy finds both null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
