/*
 * Binds TabMyCollectContract.Model to TabMyCollectModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabMyCollectContract;
import com.briletix.atteacher.mvp.model.TabMyCollectModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabMyCollectModule {

    @Binds
    abstract TabMyCollectContract.Model bindTabMyCollectModel(TabMyCollectModel model);
}
