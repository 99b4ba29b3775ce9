/*
 * Activity-scoped model that implements StuTeaQuesDetailContract.Model and adds no data calls.
 * Dagger sets mGson and mApplication after construction. onDestroy runs the base teardown and then
 * clears both fields.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.StuTeaQuesDetailContract;

import javax.inject.Inject;

@ActivityScope
public class TeacherResultModel extends BaseModel implements StuTeaQuesDetailContract.Model {
    /**
     * Package-private so that TeacherResultModel_MembersInjector can assign it directly from the
     * same package.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeacherResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are dropped here. Any use of mGson or mApplication after onDestroy will
        // see null.
        this.mGson = null;
        this.mApplication = null;
    }
}
