/*
 * Binds OrderPayContract.Model to OrderPayModel; the abstract method has no body because Dagger
 * supplies the instance itself.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.OrderPayContract;
import com.briletix.atteacher.mvp.model.OrderPayModel;

import dagger.Binds;
import dagger.Module;

/**
 * 支付订单
 */
@Module
public abstract class OrderPayModule {
    @Binds
    abstract OrderPayContract.Model bindOrderPayModel(OrderPayModel model);
}
