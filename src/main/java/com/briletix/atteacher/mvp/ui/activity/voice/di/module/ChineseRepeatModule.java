/*
 * Tells Dagger which class to supply wherever a ChineseRepeatContract.Model is requested.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.module;

import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.ChineseRepeatContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.model.ChineseRepeatModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChineseRepeatModule {

    @Binds
    abstract ChineseRepeatContract.Model bindChineseRepeatModel(ChineseRepeatModel model);
}
