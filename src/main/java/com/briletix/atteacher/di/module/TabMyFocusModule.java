/*
 * Binds TabMyFocusContract.Model to TabMyFocusModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabMyFocusContract;
import com.briletix.atteacher.mvp.model.TabMyFocusModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabMyFocusModule {

    @Binds
    abstract TabMyFocusContract.Model bindTabMyFocusModel(TabMyFocusModel model);
}
