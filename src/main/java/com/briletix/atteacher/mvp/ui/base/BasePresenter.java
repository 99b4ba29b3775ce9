/*
 * Base for presenters that hold their view only through a weak reference, alongside the activity
 * and optionally the fragment they serve. Callers attach a view, check isViewAttached or a null
 * getView before each use, and detach when done.
 */
package com.briletix.atteacher.mvp.ui.base;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V> {

    protected Reference<V> mViewRef;//弱引用 规避内存泄漏
    public FragmentActivity mContext;
    public DSBaseFragment mFragment;

    public BasePresenter(FragmentActivity context) {
        mContext = context;
    }
    public BasePresenter( DSBaseFragment context) {
        this.mFragment  = context;
        // Read from the fragment once at construction, so it is null if the fragment is not yet
        // attached to an activity.
        mContext=context.getActivity();
    }

    /**
     * 绑定与P关联的V层
     *
     * @param V
     */
    public void attachView(V V) {
        mViewRef = new WeakReference<V>(V);
    }

    /**
     * P层与V层之间是否绑定
     *
     * @return
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 释放关联的V层
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * 取得关联的V层
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
