/*
 * Presenter base that holds its view only through a WeakReference, so the presenter does not keep
 * the view alive; attach sets it and detach clears it.
 */
package com.company.component.base.mvp;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Presenter base
 * @param <V> view
 */
public class BasePresenter<V extends BaseView> {

    private WeakReference<V> mViewReference;

    public void attachViewToPresenter(V mvpView) {
        mViewReference = new WeakReference<>(mvpView);
    }

    public void detachViewFromPresenter() {
        if (isViewAttached()) {
            mViewReference.clear();
            mViewReference = null;
        }
    }

    public void start(){}

    protected boolean isViewAttached() {
        return mViewReference != null && mViewReference.get() != null;
    }

    /**
     * Call only while a view is attached, since it dereferences getView() directly.
     */
    protected Context getContext() {
        return getView().getContext();
    }

    protected V getView() {
        return mViewReference != null ? mViewReference.get() : null;
    }
}
