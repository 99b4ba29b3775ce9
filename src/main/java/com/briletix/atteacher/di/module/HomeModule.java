/*
 * Dagger module that binds HomeModel to HomeContract.Model and builds one RxPermissions per
 * ActivityScope component from the view's activity.
 */
package com.briletix.atteacher.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.mvp.contract.home.HomeContract;
import com.briletix.atteacher.mvp.model.home.HomeModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class HomeModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(HomeContract.View view) {
        // The cast requires view.getActivity() to be a FragmentActivity; any other Activity throws
        // ClassCastException here.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
