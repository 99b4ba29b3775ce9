/*
 * Builds TabAlbumListPresenter instances for Dagger from two providers, one for the model and one
 * for the view. Each get call takes a model and a view from the providers and passes them to the
 * constructor. create wraps two providers in a new factory, and newInstance builds a presenter
 * straight from a model and view the caller already holds.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.TabAlbumListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabAlbumListPresenter_Factory implements Factory<TabAlbumListPresenter> {

    private final Provider<TabAlbumListContract.Model> modelProvider;
    private final Provider<TabAlbumListContract.View> rootViewProvider;

    public TabAlbumListPresenter_Factory(Provider<TabAlbumListContract.Model> modelProvider,
            Provider<TabAlbumListContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public TabAlbumListPresenter get() {
        // Nothing is cached, so each get call returns a new presenter with its page counter
        // starting at 1.
        TabAlbumListPresenter instance = new TabAlbumListPresenter(modelProvider.get(), rootViewProvider.get());
        return instance;
    }

    public static TabAlbumListPresenter_Factory create(
            Provider<TabAlbumListContract.Model> modelProvider,
            Provider<TabAlbumListContract.View> rootViewProvider) {
        return new TabAlbumListPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static TabAlbumListPresenter newInstance(TabAlbumListContract.Model model, TabAlbumListContract.View rootView) {
        return new TabAlbumListPresenter(model, rootView);
    }
}
