/*
 * Activity-scoped model that declares no request methods. Dagger sets mGson and mApplication after
 * the constructor runs. onDestroy runs the base teardown first and then clears both fields.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TeacherCommentContract;

import javax.inject.Inject;

@ActivityScope
public class TeacherCommentModel extends BaseModel implements TeacherCommentContract.Model {
    /**
     * Injected fields are package-private and non-final so that
     * TeacherCommentModel_MembersInjector, in the same package, can assign them directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeacherCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both references means the model no longer holds the Application or Gson. Any
        // use of these fields after onDestroy will see null.
        this.mGson = null;
        this.mApplication = null;
    }
}
