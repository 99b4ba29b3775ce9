/*
 * Dagger module mapping CouponContract.Model onto CouponModel so the contract type can be
 * injected.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.CouponContract;
import com.briletix.atteacher.mvp.model.CouponModel;

import dagger.Binds;

@dagger.Module
public abstract class CouponModule {

    @Binds
    abstract CouponContract.Model bindCouponModel(CouponModel model);
}
