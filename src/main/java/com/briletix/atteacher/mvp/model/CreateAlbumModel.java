/*
 * Scoped to an activity, this model passes the repository manager to BaseModel and keeps a Gson
 * and an Application that are set after construction. It declares no data operations of its own.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.CreateAlbumContract;

import javax.inject.Inject;

@ActivityScope
public class CreateAlbumModel extends BaseModel implements CreateAlbumContract.Model {
    /**
     * Has no access modifier so that CreateAlbumModel_MembersInjector, in the same package, can
     * assign it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CreateAlbumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops both references so the destroyed model no longer
        // keeps the Application reachable; any later read of either field sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
