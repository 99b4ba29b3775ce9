// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve: only what this app calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A layout of the app's own that holds the WebView AgentWeb loads into. */
public interface IWebLayout {
    /** The view added to the AgentWeb parent. */
    ViewGroup getLayout();

    /** The WebView inside that layout. */
    WebView getWebView();
}
