/*
 * Dagger module binding MyAddressContract.Model to MyAddressModel, so requests for the contract
 * receive that model.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.MyAddressContract;
import com.briletix.atteacher.mvp.model.MyAddressModel;

import dagger.Binds;

@dagger.Module
public abstract class MyAddressModule {

    @Binds
    abstract MyAddressContract.Model bindMyAddressModel(MyAddressModel model);
}
