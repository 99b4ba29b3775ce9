/*
 * Binds TabOneToOneManageContract.Model to TabOneToOneManageModel, so code injecting the contract
 * interface receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabOneToOneManageContract;
import com.briletix.atteacher.mvp.model.TabOneToOneManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabOneToOneManageModule {

    @Binds
    abstract TabOneToOneManageContract.Model bindTabBillModel(TabOneToOneManageModel model);
}
