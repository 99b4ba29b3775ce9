/*
 * Tells Dagger which class to supply wherever a MarkRankListActivityContract.Model is requested by
 * the rank list screen.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.module;

import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.MarkRankListActivityContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.model.MarkRankListActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MarkRankListActivityModule {

    @Binds
    abstract MarkRankListActivityContract.Model bindMarkRankListActivityModel(MarkRankListActivityModel model);
}
