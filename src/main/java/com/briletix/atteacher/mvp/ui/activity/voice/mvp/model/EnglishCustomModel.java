/*
 * Activity-scoped model for the English custom screen; it keeps the repository manager through
 * BaseModel, receives Gson and Application by field injection, and drops them on destroy.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishCustomContract;

import javax.inject.Inject;

@ActivityScope
public class EnglishCustomModel extends BaseModel implements EnglishCustomContract.Model {
    /**
     * Set only after the constructor returns, so it is still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EnglishCustomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the fields are nulled so this model no longer holds the
        // Application or Gson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
