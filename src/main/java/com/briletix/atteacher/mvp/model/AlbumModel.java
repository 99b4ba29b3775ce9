/*
 * Activity-scoped album model with no behaviour of its own. It holds injected Gson and Application
 * references and inherits repository access from BaseModel through the constructor.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.AlbumContract;

import javax.inject.Inject;

/** 专辑管理 **/
@ActivityScope
public class AlbumModel extends BaseModel implements AlbumContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AlbumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first and then clears both injected fields, so the model keeps no
     * reference to the Application after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
