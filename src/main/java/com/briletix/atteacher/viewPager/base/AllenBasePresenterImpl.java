package com.briletix.atteacher.viewPager.base;

import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view V and the latest request; destroying disposes that request, so no
 * answer reaches a destroyed view. T is the kind of data the presenter loads.
 */
public class AllenBasePresenterImpl<V extends AllenBaseView, T> implements AllenBasePresenter {
    protected V mView;
    protected Disposable mDisposable;

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(AllenBaseView view) {
        mView = (V) view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }
}
