/*
 * Binds ShopCartContract.Model to ShopCartModel, so requests for the contract interface are
 * satisfied with that model instance.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.ShopCartContract;
import com.briletix.atteacher.mvp.model.ShopCartModel;

import dagger.Binds;
import dagger.Module;

/**
 * 购物车
 */
@Module
public abstract class ShopCartModule {
    @Binds
    abstract ShopCartContract.Model bindShopCartModel(ShopCartModel model);
}
