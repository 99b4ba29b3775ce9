/*
 * Builds TabAllRankPresenter instances for Dagger from a model provider and a view provider. Each
 * get call pulls both values and passes them to the presenter's constructor. create wraps two
 * providers in a new factory. newInstance skips the providers and builds a presenter directly from
 * a model and view the caller already has.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabAllRankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabAllRankPresenter_Factory implements Factory<TabAllRankPresenter> {

    private final Provider<TabAllRankContract.Model> modelProvider;
    private final Provider<TabAllRankContract.View> rootViewProvider;

    public TabAllRankPresenter_Factory(Provider<TabAllRankContract.Model> modelProvider,
            Provider<TabAllRankContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public TabAllRankPresenter get() {
        // Nothing is cached here, so every get call creates a separate presenter.
        TabAllRankPresenter instance = new TabAllRankPresenter(modelProvider.get(), rootViewProvider.get());
        return instance;
    }

    public static TabAllRankPresenter_Factory create(
            Provider<TabAllRankContract.Model> modelProvider,
            Provider<TabAllRankContract.View> rootViewProvider) {
        return new TabAllRankPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static TabAllRankPresenter newInstance(TabAllRankContract.Model model, TabAllRankContract.View rootView) {
        return new TabAllRankPresenter(model, rootView);
    }
}
