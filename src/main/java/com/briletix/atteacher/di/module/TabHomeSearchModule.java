/*
 * Binds TabHomeSearchContract.Model to TabHomeSearchModel; the method body is absent because
 * Dagger builds the model and returns it for the contract.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabHomeSearchContract;
import com.briletix.atteacher.mvp.model.TabHomeSearchModel;

import dagger.Binds;
import dagger.Module;

/**
 * 首页-搜索
 */

@Module
public abstract class TabHomeSearchModule {

    @Binds
    abstract TabHomeSearchContract.Model bindTabRecommendModel(TabHomeSearchModel model);
}
