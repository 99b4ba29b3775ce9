/*
 * Binds WithdrawContract.Model to WithdrawModel, so code injecting the contract interface receives
 * this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.WithdrawContract;
import com.briletix.atteacher.mvp.model.WithdrawModel;

import dagger.Binds;
import dagger.Module;

/**
 * 提现
 */
@Module
public abstract class WithdrawModule {
    @Binds
    abstract WithdrawContract.Model bindWithdrawModel(WithdrawModel model);
}
