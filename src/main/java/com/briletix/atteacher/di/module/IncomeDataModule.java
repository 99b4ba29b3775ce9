/*
 * Dagger module mapping IncomeDataContract.Model onto IncomeDataModel; the model needs its own
 * binding in the graph.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.IncomeDataContract;
import com.briletix.atteacher.mvp.model.IncomeDataModel;

import dagger.Binds;

@dagger.Module
public abstract class IncomeDataModule {

    @Binds
    abstract IncomeDataContract.Model bindIncomeDataModel(IncomeDataModel model);
}
