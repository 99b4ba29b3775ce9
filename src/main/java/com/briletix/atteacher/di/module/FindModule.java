/*
 * Dagger module that maps FindContract.Model to FindModel for injection of the contract.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.FindContract;
import com.briletix.atteacher.mvp.model.FindModel;

import dagger.Binds;

@dagger.Module
public abstract class FindModule {

    @Binds
    abstract FindContract.Model bindFindModel(FindModel model);
}
