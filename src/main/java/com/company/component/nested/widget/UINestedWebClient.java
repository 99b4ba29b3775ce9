/*
 * WebViewClient whose only change to default behaviour is link handling: the openUrlInner flag
 * fixed at construction decides whether links open inside this WebView.
 */
package com.company.component.nested.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 嵌套滚动 WebView 使用的 WebViewClient
 */
public class UINestedWebClient extends WebViewClient {

    private final boolean mNeedDispatchSafeAreaInset;
    private final boolean mOpenUrlInner;

    /**
     * @param needDispatchSafeAreaInset 是否向页面传递安全区域
     * @param openUrlInner              页面内的链接是否仍在本 WebView 中打开
     */
    public UINestedWebClient(boolean needDispatchSafeAreaInset, boolean openUrlInner) {
        mNeedDispatchSafeAreaInset = needDispatchSafeAreaInset;
        mOpenUrlInner = openUrlInner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets this WebView load the link itself; returning true cancels the load
        // here, which happens when openUrlInner is false.
        return !mOpenUrlInner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
