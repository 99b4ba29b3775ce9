/*
 * Dagger module binding MemberManageContract.Model to MemberManageModel, which must itself be
 * obtainable from the graph.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.MemberManageContract;
import com.briletix.atteacher.mvp.model.MemberManageModel;

import dagger.Binds;

@dagger.Module
public abstract class MemberManageModule {

    @Binds
    abstract MemberManageContract.Model bindMemberManageModel(MemberManageModel model);
}
