/*
 * Dagger module whose requests for CodeSetContract.Model are satisfied by an injected
 * CodeSetModel.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.CodeSetContract;
import com.briletix.atteacher.mvp.model.CodeSetModel;

import dagger.Binds;

@dagger.Module
public abstract class CodeSetModule {

    @Binds
    abstract CodeSetContract.Model bindCodeSetModel(CodeSetModel model);
}
