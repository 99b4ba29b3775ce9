/*
 * WebView for the top area that hides its vertical scrollbar in both constructors and changes
 * nothing else.
 */
package com.company.component.nested.continuous;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 连续嵌套滚动顶部区域中的 WebView：在顶部区域内按网页高度全部展开
 */
public class UIContinuousNestedWebView extends WebView {

    public UIContinuousNestedWebView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
    }

    public UIContinuousNestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
    }
}
