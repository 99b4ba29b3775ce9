/*
 * Holds no fields or logic beyond handing its model and view to BasePresenter in fragment scope.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.mvp.contract.FindContract;

import javax.inject.Inject;

/**
 * 发现页 Presenter：页面上的列表各由自己的 Presenter 加载
 */
@FragmentScope
public class FindPresenter extends BasePresenter<FindContract.Model, FindContract.View> {

    @Inject
    public FindPresenter(FindContract.Model model, FindContract.View rootView) {
        super(model, rootView);
    }
}
