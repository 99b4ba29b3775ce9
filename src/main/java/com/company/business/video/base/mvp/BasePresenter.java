/*
 * Holds its view only weakly, so a pending request cannot keep an activity alive. getView returns
 * null after detach or after the view is collected, and getContext needs a live view.
 */
package com.company.business.video.base.mvp;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 视频模块的 Presenter 基类，弱引用持有 View
 *
 * @param <V> view
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Null before attach and after detach; a cleared reference also yields null.
     */
    private WeakReference<V> mViewReference;

    public void attachViewToPresenter(V mvpView) {
        mViewReference = new WeakReference<>(mvpView);
    }

    public void detachViewFromPresenter() {
        if (mViewReference != null) {
            mViewReference.clear();
            mViewReference = null;
        }
    }

    public void start() {
    }

    protected boolean isViewAttached() {
        return mViewReference != null && mViewReference.get() != null;
    }

    protected Context getContext() {
        // Works only while a view is attached, because getView returns null otherwise.
        return getView().getContext();
    }

    protected V getView() {
        return mViewReference != null ? mViewReference.get() : null;
    }
}
