/*
 * Binds TabPreviewContract.Model to TabPreviewModel, so code injecting the contract interface is
 * handed this concrete model by Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabPreviewContract;
import com.briletix.atteacher.mvp.model.TabPreviewModel;

import dagger.Binds;
import dagger.Module;

/**
 * 回看
 */

@Module
public abstract class TabPreviewModule {

    @Binds
    abstract TabPreviewContract.Model bindTabPreviewModel(TabPreviewModel model);
}
