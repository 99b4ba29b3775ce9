/*
 * Dagger module binding FansManageContract.Model to FansManageModel so the contract type can be
 * requested.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.FansManageContract;
import com.briletix.atteacher.mvp.model.FansManageModel;

import dagger.Binds;

@dagger.Module
public abstract class FansManageModule {

    @Binds
    abstract FansManageContract.Model bindFansManageModel(FansManageModel model);
}
