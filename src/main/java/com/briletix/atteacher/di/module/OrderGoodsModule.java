/*
 * Binds OrderGoodsContract.Model to OrderGoodsModel, so Dagger hands that implementation to
 * anything asking for the contract model.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.OrderGoodsContract;
import com.briletix.atteacher.mvp.model.OrderGoodsModel;

import dagger.Binds;
import dagger.Module;

/**
 * 确认订单
 */
@Module
public abstract class OrderGoodsModule {
    @Binds
    abstract OrderGoodsContract.Model bindOrderGoodsModel(OrderGoodsModel model);
}
