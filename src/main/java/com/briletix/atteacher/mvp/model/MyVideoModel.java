/*
 * Model for MyVideoContract, bound to activity scope. Its constructor hands the repository manager
 * to BaseModel, while Gson and Application arrive later through field injection.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.MyVideoContract;

import javax.inject.Inject;

@ActivityScope
public class MyVideoModel extends BaseModel implements MyVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Lets BaseModel clean up first, then clears both references. The destroyed model holds
     * neither object, so any later use of the fields meets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
