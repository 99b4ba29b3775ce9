/*
 * Activity-scoped model for the search-teacher contract. The repository manager comes through its
 * constructor, and Gson and Application are set later by field injection. onDestroy clears both of
 * those references.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.SearchTeacherContract;

import javax.inject.Inject;

@ActivityScope
public class SearchTeacherModel extends BaseModel implements SearchTeacherContract.Model {
    /**
     * Not set until after the constructor returns, so it cannot be used during construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are nulled after the base class teardown, so the model must not be used
        // after onDestroy.
        this.mGson = null;
        this.mApplication = null;
    }
}
