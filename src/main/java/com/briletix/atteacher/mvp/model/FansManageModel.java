/*
 * Scoped to an activity, this model passes the repository manager to BaseModel and keeps a Gson
 * and an Application that are injected after construction. It adds no data operations of its own.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.FansManageContract;

import javax.inject.Inject;

@ActivityScope
public class FansManageModel extends BaseModel implements FansManageContract.Model {
    /**
     * Left without an access modifier so FansManageModel_MembersInjector can assign it from within
     * the same package.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FansManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so a destroyed model stops holding the Application;
        // either field reads as null afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
