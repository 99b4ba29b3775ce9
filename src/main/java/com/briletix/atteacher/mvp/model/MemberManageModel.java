/*
 * Activity-scoped MemberManageContract model: Dagger builds it through the IRepositoryManager
 * constructor, then fills in Gson and the Application, which onDestroy drops.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.MemberManageContract;

import javax.inject.Inject;

/**
 * 成员管理模块
 */
@ActivityScope
public class MemberManageModel extends BaseModel implements MemberManageContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MemberManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first with the fields intact, and only then are both references
        // cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
