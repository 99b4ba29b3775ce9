/*
 * Scoped to an activity, this model hands the repository manager to BaseModel and holds a Gson and
 * an Application injected after construction. It declares no data operations of its own.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.FindOneToOneContract;

import javax.inject.Inject;

@ActivityScope
public class FindOneToOneModel extends BaseModel implements FindOneToOneContract.Model {
    /**
     * Has no access modifier so that field injection from a class in the same package can assign
     * it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindOneToOneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the destroyed model no longer keeps the Application
        // reachable; any later read of either field sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
