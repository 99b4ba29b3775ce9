/*
 * Binds NowPayContract.Model to MyVideoModel's sibling NowPayModel, letting injectors depend on
 * the contract rather than the class.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.NowPayContract;
import com.briletix.atteacher.mvp.model.NowPayModel;

import dagger.Binds;
import dagger.Module;

/**
 * 立即付款
 */
@Module
public abstract class NowPayModule {
    @Binds
    abstract NowPayContract.Model bindNowPayModel(NowPayModel model);
}
