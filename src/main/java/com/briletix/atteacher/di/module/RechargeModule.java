/*
 * Binds RechargeContract.Model to RechargeModel, so code injecting the contract interface is given
 * this concrete model.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.RechargeContract;
import com.briletix.atteacher.mvp.model.RechargeModel;

import dagger.Binds;
import dagger.Module;

/**
 * 充值
 */
@Module
public abstract class RechargeModule {
    @Binds
    abstract RechargeContract.Model bindRechargeModel(RechargeModel model);
}
