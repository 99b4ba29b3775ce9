/*
 * Builds, for each activity it is given, a FrameLayout that holds one WebView filling it, and
 * hands both to AgentWeb through IWebLayout: getLayout returns the container and getWebView
 * returns the same WebView inside it.
 */
package com.briletix.atteacher.mvp.ui.web;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.IWebLayout;

/**
 * AgentWeb 使用的网页容器：一个只含 WebView 的 FrameLayout。
 */
public class WebLayout implements IWebLayout {
    private final FrameLayout mLayout;
    private final WebView mWebView;

    public WebLayout(Activity activity) {
        mLayout = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mLayout.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ViewGroup getLayout() {
        return mLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
