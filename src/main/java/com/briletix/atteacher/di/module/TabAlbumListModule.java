/*
 * Binds TabAlbumListContract.Model to TabAlbumListModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabAlbumListContract;
import com.briletix.atteacher.mvp.model.TabAlbumListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabAlbumListModule {

    @Binds
    abstract TabAlbumListContract.Model bindTabAlbumListModel(TabAlbumListModel model);
}
