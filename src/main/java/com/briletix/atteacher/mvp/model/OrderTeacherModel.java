/*
 * Activity-scoped model for the order-teacher contract. It receives the repository manager through
 * its constructor, then gets a Gson and the Application by field injection after it is built.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.OrderTeacherContract;

import javax.inject.Inject;

@ActivityScope
public class OrderTeacherModel extends BaseModel implements OrderTeacherContract.Model {
    /**
     * Null until field injection runs after the constructor, and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both references after the base teardown means any use of this model after
        // onDestroy sees null fields.
        this.mGson = null;
        this.mApplication = null;
    }
}
