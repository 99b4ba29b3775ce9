/*
 * Binds OrderTeacherContract.Model to OrderTeacherModel, so injection of the contract interface
 * resolves to this concrete model class.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.OrderTeacherContract;
import com.briletix.atteacher.mvp.model.OrderTeacherModel;

import dagger.Binds;
import dagger.Module;

/**
 * 讲课订单列表
 */
@Module
public abstract class OrderTeacherModule {
    @Binds
    abstract OrderTeacherContract.Model bindOrderTeacherModel(OrderTeacherModel model);
}
