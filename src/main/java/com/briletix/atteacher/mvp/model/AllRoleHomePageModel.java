/*
 * Activity-scoped model for the home page shared by all roles. It only keeps injected Gson and
 * Application references and gets repository access from BaseModel through the constructor.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.AllRoleHomePageContract;

import javax.inject.Inject;

@ActivityScope
public class AllRoleHomePageModel extends BaseModel implements AllRoleHomePageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllRoleHomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base cleanup and then clears both injected references, so the model no longer
     * holds the Application after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
