/*
 * Dagger module binding AlbumManageContract.Model to AlbumManageModel, so requests for the
 * contract receive that model.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.AlbumManageContract;
import com.briletix.atteacher.mvp.model.AlbumManageModel;

import dagger.Binds;

@dagger.Module
public abstract class AlbumManageModule {

    @Binds
    abstract AlbumManageContract.Model bindAlbumManageModel(AlbumManageModel model);
}
