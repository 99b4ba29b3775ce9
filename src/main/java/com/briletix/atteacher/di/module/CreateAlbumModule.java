/*
 * Dagger module that satisfies CreateAlbumContract.Model requests with CreateAlbumModel, which
 * must itself be obtainable from the graph.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.CreateAlbumContract;
import com.briletix.atteacher.mvp.model.CreateAlbumModel;

import dagger.Binds;

@dagger.Module
public abstract class CreateAlbumModule {

    @Binds
    abstract CreateAlbumContract.Model bindCreateAlbumModel(CreateAlbumModel model);
}
