/*
 * Builds TabAddDraftPresenter instances for Dagger from two providers, one for the model and one
 * for the view. Each get call pulls a model and a view from those providers and passes both to the
 * constructor. create wraps two providers in a new factory. newInstance builds a presenter
 * directly from a model and view the caller already has.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabAddDraftContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabAddDraftPresenter_Factory implements Factory<TabAddDraftPresenter> {

    private final Provider<TabAddDraftContract.Model> modelProvider;
    private final Provider<TabAddDraftContract.View> rootViewProvider;

    public TabAddDraftPresenter_Factory(Provider<TabAddDraftContract.Model> modelProvider,
            Provider<TabAddDraftContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public TabAddDraftPresenter get() {
        // Nothing is cached here, so every get call builds a new presenter.
        TabAddDraftPresenter instance = new TabAddDraftPresenter(modelProvider.get(), rootViewProvider.get());
        return instance;
    }

    public static TabAddDraftPresenter_Factory create(
            Provider<TabAddDraftContract.Model> modelProvider,
            Provider<TabAddDraftContract.View> rootViewProvider) {
        return new TabAddDraftPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static TabAddDraftPresenter newInstance(TabAddDraftContract.Model model, TabAddDraftContract.View rootView) {
        return new TabAddDraftPresenter(model, rootView);
    }
}
