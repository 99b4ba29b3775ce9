/*
 * Binds TabMyFansContract.Model to TabMyFansModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabMyFansContract;
import com.briletix.atteacher.mvp.model.TabMyFansModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabMyFansModule {

    @Binds
    abstract TabMyFansContract.Model bindTabMyFansModel(TabMyFansModel model);
}
