/*
 * Activity-scoped model with no request methods of its own. Dagger fills mGson and mApplication
 * after the constructor runs. onDestroy calls the base teardown and then drops both references.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TeacherDetailContract;

import javax.inject.Inject;

@ActivityScope
public class TeacherDetailModel extends BaseModel implements TeacherDetailContract.Model {
    /**
     * Kept package-private so that TeacherDetailModel_MembersInjector can assign it without
     * reflection.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeacherDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point both fields are null, so nothing should reach them once the model has
        // been destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
