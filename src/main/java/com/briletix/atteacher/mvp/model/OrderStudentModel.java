/*
 * Model implementing OrderStudentContract.Model, scoped to an activity. The constructor passes the
 * repository manager up to BaseModel, and Gson and Application are injected into fields
 * afterwards.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.OrderStudentContract;

import javax.inject.Inject;

@ActivityScope
public class OrderStudentModel extends BaseModel implements OrderStudentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderStudentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls BaseModel's teardown first, then clears both fields so the destroyed model keeps
     * neither reference. Any later access to them returns null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
