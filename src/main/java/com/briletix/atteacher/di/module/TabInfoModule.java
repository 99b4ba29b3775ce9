/*
 * Binds TabInfoContract.Model to TabInfoModel, so code injecting the contract interface receives
 * this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabInfoContract;
import com.briletix.atteacher.mvp.model.TabInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabInfoModule {

    @Binds
    abstract TabInfoContract.Model bindTabInfoModel(TabInfoModel model);
}
