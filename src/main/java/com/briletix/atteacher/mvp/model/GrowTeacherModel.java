/*
 * Serves as the fragment-scoped GrowTeacherContract.Model. It adds nothing beyond BaseModel except
 * holding an injected Gson and Application, which it releases on destroy.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.GrowTeacherContract;

import javax.inject.Inject;

@FragmentScope
public class GrowTeacherModel extends BaseModel implements GrowTeacherContract.Model {

    /**
     * Assigned by field injection only after construction, so the constructor cannot rely on it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GrowTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after super.onDestroy(), so after destruction the model keeps no
        // reference to the Gson or the Application.
        this.mGson = null;
        this.mApplication = null;
    }
}
