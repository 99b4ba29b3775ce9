/*
 * Binds OrderStudentContract.Model to OrderStudentModel, so injection of the contract interface
 * resolves to this concrete model class.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.OrderStudentContract;
import com.briletix.atteacher.mvp.model.OrderStudentModel;

import dagger.Binds;
import dagger.Module;

/**
 * 学生订单列表
 */
@Module
public abstract class OrderStudentModule {
    @Binds
    abstract OrderStudentContract.Model bindOrderStudentModel(OrderStudentModel model);
}
