/*
 * Dagger module mapping MessageContract.Model to MessageModel for injection of the contract.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.MessageContract;
import com.briletix.atteacher.mvp.model.MessageModel;

import dagger.Binds;

@dagger.Module
public abstract class MessageModule {

    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
