/*
 * Dagger module that binds LiveShutupManageContract.Model to LiveShutupManageModel, letting the
 * contract type be injected.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.LiveShutupManageContract;
import com.briletix.atteacher.mvp.model.LiveShutupManageModel;

import dagger.Binds;

@dagger.Module
public abstract class LiveShutupManageModule {

    @Binds
    abstract LiveShutupManageContract.Model bindFansManageModel(LiveShutupManageModel model);
}
