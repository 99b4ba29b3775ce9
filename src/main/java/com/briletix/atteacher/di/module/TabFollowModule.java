/*
 * Binds TabFollowContract.Model to TabFollowModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabFollowContract;
import com.briletix.atteacher.mvp.model.TabFollowModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabFollowModule {

    @Binds
    abstract TabFollowContract.Model bindTabBillModel(TabFollowModel model);
}
