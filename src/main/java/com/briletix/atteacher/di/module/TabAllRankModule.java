/*
 * Binds TabAllRankContract.Model to TabAllRankModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabAllRankContract;
import com.briletix.atteacher.mvp.model.TabAllRankModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabAllRankModule {

    @Binds
    abstract TabAllRankContract.Model bindTabAllRankModel(TabAllRankModel model);
}
