/*
 * Base for presenters that reach their view through a dynamic proxy rather than the view itself.
 * attachViewToPresenter wraps the view, and getView hands out that proxy. Each proxied call is
 * forwarded only while the view is still attached; otherwise it yields null. Subclasses can
 * therefore call view methods after detachViewFromPresenter without their own check, as getContext
 * and showToast do.
 */
package com.company.business.room.api.mvp;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BasePresenter<V extends BaseView> {
    private WeakReference<V> mViewReference;
    private V mProxyView;

    public void attachViewToPresenter(V view) {
        this.mViewReference = new WeakReference<>(view);
        final V mView = this.mViewReference.get();
        // The view must be non-null, and its class must declare the view interface itself.
        // getInterfaces lists only directly declared interfaces, and the cast to V needs the proxy
        // to implement it.
        this.mProxyView = (V) Proxy.newProxyInstance(mView.getClass().getClassLoader(),
                mView.getClass().getInterfaces(),
                new ViewInvocationHandler(this, mViewReference.get()));
    }


    /**
     * Clearing the reference makes isViewAttached false, so later calls through the proxy return
     * null instead of reaching the view.
     */
    public void detachViewFromPresenter() {
        if (isViewAttached()) {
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
        return getView().getAttachContext();
    }

    protected V getView() {
        // Returns the proxy, not the view, and is null until attachViewToPresenter has run.
        return mProxyView;
    }

    protected void showToast(String text) {
        // After detach, the proxied getAttachContext returns null, so no toast is shown.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
        }
    }

    private static class ViewInvocationHandler implements InvocationHandler {

        private WeakReference<BasePresenter> mPresenterReference;
        private BaseView mBaseView;

        ViewInvocationHandler(BasePresenter presenter, BaseView view) {
            this.mPresenterReference = new WeakReference<BasePresenter>(presenter);
            this.mBaseView = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            BasePresenter presenter = null;
            // 仅在视图仍然绑定时转发调用，否则返回 null
            if (mPresenterReference != null && mPresenterReference.get() != null) {
                presenter = mPresenterReference.get();
                if (presenter.isViewAttached()) {
                    // Forwards to the view captured at attach time, not to the weak reference.
                    return method.invoke(mBaseView, args);
                }
            }
            return null;
        }
    }
}
