/*
 * Dagger module binding LoginContract.Model to LoginModel for injection of the contract.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.LoginContract;
import com.briletix.atteacher.mvp.model.LoginModel;

import dagger.Binds;

@dagger.Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
