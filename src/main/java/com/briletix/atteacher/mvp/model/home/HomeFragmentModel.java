/*
 * Model for the home fragment, created by injection in fragment scope, which passes the repository
 * manager to BaseModel. Gson and Application are injected into fields after construction and are
 * released in onDestroy.
 */
package com.briletix.atteacher.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.home.HomeFragmentContract;

import javax.inject.Inject;

/**
 * 首页（Fragment）
 */
@FragmentScope
public class HomeFragmentModel extends BaseModel implements HomeFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model drops its injected references once the base teardown has run, so it no longer
        // holds the Application after destruction.
        this.mGson = null;
        this.mApplication = null;
    }
}
