/*
 * Activity-scoped model that defines no data calls. Dagger injects mGson and mApplication after
 * construction. onDestroy runs the base teardown and then releases both fields.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TeacherListContract;

import javax.inject.Inject;

@ActivityScope
public class TeacherListModel extends BaseModel implements TeacherListContract.Model {
    /**
     * Package-private so that TeacherListModel_MembersInjector, in the same package, can write it
     * directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeacherListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling both fields ends this model's hold on the Application and the Gson instance.
        // Later reads of these fields return null.
        this.mGson = null;
        this.mApplication = null;
    }
}
