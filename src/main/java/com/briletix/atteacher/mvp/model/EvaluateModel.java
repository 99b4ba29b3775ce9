/*
 * Scoped to an activity, this model passes the repository manager to BaseModel and carries a Gson
 * and an Application injected after construction. It declares no data operations of its own.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.EvaluateContract;

import javax.inject.Inject;

@ActivityScope
public class EvaluateModel extends BaseModel implements EvaluateContract.Model {
    /**
     * Has no access modifier so EvaluateModel_MembersInjector, in the same package, can set it
     * directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base teardown so the model no longer pins the Application once
        // destroyed; later reads of either field return null.
        this.mGson = null;
        this.mApplication = null;
    }
}
