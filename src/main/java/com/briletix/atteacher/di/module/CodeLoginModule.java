/*
 * Dagger module binding CodeLoginContract.Model to CodeLoginModel, which must itself be obtainable
 * from the graph.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.CodeLoginContract;
import com.briletix.atteacher.mvp.model.CodeLoginModel;

import dagger.Binds;

@dagger.Module
public abstract class CodeLoginModule {

    @Binds
    abstract CodeLoginContract.Model bindCodeLoginModel(CodeLoginModel model);
}
