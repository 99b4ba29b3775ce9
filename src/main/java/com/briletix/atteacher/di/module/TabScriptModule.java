/*
 * Binds TabScriptContract.Model to TabScriptModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabScriptContract;
import com.briletix.atteacher.mvp.model.TabScriptModel;

import dagger.Binds;
import dagger.Module;

/**
 * 剧本
 */

@Module
public abstract class TabScriptModule {

    @Binds
    abstract TabScriptContract.Model bindTabScriptModel(TabScriptModel model);
}
