/*
 * Binds TabRecommendContract.Model to TabRecommendModel, so code injecting the contract interface
 * is handed this concrete model by Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabRecommendContract;
import com.briletix.atteacher.mvp.model.TabRecommendModel;

import dagger.Binds;
import dagger.Module;

/**
 * 推荐
 */

@Module
public abstract class TabRecommendModule {

    @Binds
    abstract TabRecommendContract.Model bindTabRecommendModel(TabRecommendModel model);
}
