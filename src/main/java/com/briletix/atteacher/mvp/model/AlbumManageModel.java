/*
 * Activity-scoped model whose only state is the injected Gson and Application references. The
 * repository manager is passed to the constructor, and the two fields are filled afterwards by
 * field injection.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.AlbumManageContract;

import javax.inject.Inject;

/** 专辑管理管理模块 **/
@ActivityScope
public class AlbumManageModel extends BaseModel implements AlbumManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AlbumManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both injected references after the base cleanup, so a destroyed model no longer holds
     * the Application or Gson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
