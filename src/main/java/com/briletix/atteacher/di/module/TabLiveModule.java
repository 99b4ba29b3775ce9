/*
 * Binds TabLiveContract.Model to TabLiveModel, so code injecting the contract interface receives
 * this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabLiveContract;
import com.briletix.atteacher.mvp.model.TabLiveModel;

import dagger.Binds;
import dagger.Module;

/**
 * 直播
 */

@Module
public abstract class TabLiveModule {

    @Binds
    abstract TabLiveContract.Model bindTabLiveModel(TabLiveModel model);
}
