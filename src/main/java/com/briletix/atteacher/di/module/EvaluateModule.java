/*
 * Dagger module mapping EvaluateContract.Model to EvaluateModel; the model needs its own binding
 * in the graph.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.EvaluateContract;
import com.briletix.atteacher.mvp.model.EvaluateModel;

import dagger.Binds;

@dagger.Module
public abstract class EvaluateModule {

    @Binds
    abstract EvaluateContract.Model bindEvaluateModel(EvaluateModel model);
}
