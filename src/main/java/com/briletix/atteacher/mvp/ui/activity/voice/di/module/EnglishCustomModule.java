/*
 * Tells Dagger which class to supply wherever an EnglishCustomContract.Model is requested.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.module;

import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishCustomContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.model.EnglishCustomModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EnglishCustomModule {

    @Binds
    abstract EnglishCustomContract.Model bindEnglishCustomModel(EnglishCustomModel model);
}
