/*
 * Scoped to an activity, this model hands the repository manager to BaseModel and holds a Gson and
 * an Application set after construction. It adds no data operations of its own.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.DataDetailContract;

import javax.inject.Inject;

@ActivityScope
public class DataDetailModel extends BaseModel implements DataDetailContract.Model {
    /**
     * Left without an access modifier so that DataDetailModel_MembersInjector can assign it from
     * the same package.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DataDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so a destroyed model stops referencing the Application;
        // reading either field afterwards gives null.
        this.mGson = null;
        this.mApplication = null;
    }
}
