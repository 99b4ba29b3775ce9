/*
 * Tells Dagger which class to supply wherever a RecordLogActivityContract.Model is requested by
 * the record log screen.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.module;

import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.RecordLogActivityContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.model.RecordLogActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecordLogActivityModule {

    @Binds
    abstract RecordLogActivityContract.Model bindRecordLogActivityModel(RecordLogActivityModel model);
}
