/*
 * Activity-scoped RecordContract model whose state is the repository manager in BaseModel and two
 * field-injected references.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.RecordContract;

import javax.inject.Inject;

/**
 * 学生档案
 */
@ActivityScope
public class RecordModel extends BaseModel implements RecordContract.Model {
    /**
     * Available only between member injection, which runs after the constructor, and onDestroy,
     * which clears them.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
