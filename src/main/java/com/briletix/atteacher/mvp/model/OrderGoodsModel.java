/*
 * Model for OrderGoodsContract, living in activity scope. Its constructor forwards the repository
 * manager to BaseModel, and Gson and Application are filled in afterwards through field injection.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.OrderGoodsContract;

import javax.inject.Inject;

@ActivityScope
public class OrderGoodsModel extends BaseModel implements OrderGoodsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * BaseModel cleans up before the two fields are cleared. After this call the model no longer
     * points at Gson or Application, and code reading them gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
