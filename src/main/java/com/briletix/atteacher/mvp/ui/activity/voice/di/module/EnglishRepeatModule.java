/*
 * Tells Dagger which class to supply wherever an EnglishRepeatContract.Model is requested.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.module;

import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishRepeatContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.model.EnglishRepeatModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EnglishRepeatModule {

    @Binds
    abstract EnglishRepeatContract.Model bindEnglishRepeatModel(EnglishRepeatModel model);
}
