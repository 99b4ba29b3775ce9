/*
 * Tells Dagger which class to supply wherever a MarkResultContract.Model is requested.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.module;

import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.MarkResultContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.model.MarkResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MarkResultModule {

    @Binds
    abstract MarkResultContract.Model bindMarkResultModel(MarkResultModel model);
}
