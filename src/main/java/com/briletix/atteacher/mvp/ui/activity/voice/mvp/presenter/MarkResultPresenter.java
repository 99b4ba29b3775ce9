package com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.MarkResultContract;

import javax.inject.Inject;

/**
 * Presenter for the evaluation result screen, which gets everything it shows from its extras, so
 * it makes no calls.
 */
@ActivityScope
public class MarkResultPresenter extends BasePresenter<MarkResultContract.Model, MarkResultContract.View> {

    @Inject
    public MarkResultPresenter(MarkResultContract.Model model, MarkResultContract.View rootView) {
        super(model, rootView);
    }
}
