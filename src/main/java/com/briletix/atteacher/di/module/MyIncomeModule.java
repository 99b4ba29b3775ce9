/*
 * Binds MyIncomeContract.Model to MyIncomeModel, so code injecting the contract interface gets
 * this model without naming it.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.MyIncomeContract;
import com.briletix.atteacher.mvp.model.MyIncomeModel;

import dagger.Binds;
import dagger.Module;

/**
 * 我的收益
 */
@Module
public abstract class MyIncomeModule {
    @Binds
    abstract MyIncomeContract.Model binMyIncomedModel(MyIncomeModel model);
}
