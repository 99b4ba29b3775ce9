/*
 * Fragment-scoped model for HomeNewContract.Model that adds no data methods to BaseModel. It keeps
 * an injected Gson and Application and clears them on destroy.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.HomeNewContract;

import javax.inject.Inject;

@FragmentScope
public class HomeNewModel extends BaseModel implements HomeNewContract.Model {

    /**
     * Assigned only after construction by the members injector, so it is null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared once the base cleanup has run, and any later reads of the two fields
        // return null.
        this.mGson = null;
        this.mApplication = null;
    }
}
