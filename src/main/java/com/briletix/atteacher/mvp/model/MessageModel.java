/*
 * Activity-scoped MessageContract model that carries the repository manager through BaseModel,
 * plus a field-injected Gson and Application.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.MessageContract;

import javax.inject.Inject;

/**
 * 消息
 */
@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    /**
     * Member injection sets these fields only after the constructor, and onDestroy makes them null
     * again, so they are usable only between those two points.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
