/*
 * Binds MyVideoContract.Model to MyVideoModel, so requests for the contract interface are met with
 * that model instance.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.MyVideoContract;
import com.briletix.atteacher.mvp.model.MyVideoModel;

import dagger.Binds;
import dagger.Module;

/**
 * 讲课视频
 */
@Module
public abstract class MyVideoModule {
    @Binds
    abstract MyVideoContract.Model bindMyVideoModel(MyVideoModel model);
}
