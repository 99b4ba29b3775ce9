package com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishCustomContract;

import javax.inject.Inject;

/**
 * Presenter for the custom English read-aloud screen, whose text the user types in, so it makes
 * no calls.
 */
@ActivityScope
public class EnglishCustomPresenter extends BasePresenter<EnglishCustomContract.Model, EnglishCustomContract.View> {

    @Inject
    public EnglishCustomPresenter(EnglishCustomContract.Model model, EnglishCustomContract.View rootView) {
        super(model, rootView);
    }
}
