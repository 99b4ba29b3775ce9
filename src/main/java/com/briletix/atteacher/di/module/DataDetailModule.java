/*
 * Dagger module binding DataDetailContract.Model to DataDetailModel, so the contract can be
 * injected directly.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.DataDetailContract;
import com.briletix.atteacher.mvp.model.DataDetailModel;

import dagger.Binds;

@dagger.Module
public abstract class DataDetailModule {

    @Binds
    abstract DataDetailContract.Model bindDataDetailModel(DataDetailModel model);
}
