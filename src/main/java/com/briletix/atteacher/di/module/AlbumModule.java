/*
 * Dagger module mapping AlbumContract.Model to AlbumModel for injection wherever the contract is
 * needed.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.AlbumContract;
import com.briletix.atteacher.mvp.model.AlbumModel;

import dagger.Binds;

@dagger.Module
public abstract class AlbumModule {

    @Binds
    abstract AlbumContract.Model bindAlbumModel(AlbumModel model);
}
