/*
 * Dagger module binding FindOneToOneContract.Model to FindOneToOneModel; requests for the contract
 * receive that model.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.FindOneToOneContract;
import com.briletix.atteacher.mvp.model.FindOneToOneModel;

import dagger.Binds;

@dagger.Module
public abstract class FindOneToOneModule {

    @Binds
    abstract FindOneToOneContract.Model bindFindOneToOneModel(FindOneToOneModel model);
}
