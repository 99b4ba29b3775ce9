// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve: only what this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView (or the WebView of a given IWebLayout) added to a parent view, with JavaScript on,
 * pages kept inside it, and small helpers to load, call JavaScript, go back and destroy it.
 */
public class AgentWeb {
    private final ViewGroup mRoot;
    private final WebView mWebView;

    private AgentWeb(Builder builder) {
        if (builder.mWebLayout != null) {
            mRoot = builder.mWebLayout.getLayout();
            mWebView = builder.mWebLayout.getWebView();
        } else {
            mWebView = new WebView(builder.mActivity);
            mRoot = mWebView;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        builder.mParent.addView(mRoot, builder.mLayoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    /** Goes back a page; false when the WebView has no page to go back to. */
    public boolean back() {
        if (!mWebView.canGoBack()) return false;
        mWebView.goBack();
        return true;
    }

    public class UrlLoader {
        public void loadData(String data, String mimeType, String encoding) {
            mWebView.loadData(data, mimeType, encoding);
        }

        public void reload() {
            mWebView.reload();
        }
    }

    public class WebLifeCycle {
        public void onDestroy() {
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) parent.removeView(mRoot);
            mWebView.destroy();
        }
    }

    public class JsAccessEntrace {
        /** Calls the page's JavaScript function with the given string arguments. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                if (i > 0) js.append(',');
                js.append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            mWebView.post(() -> mWebView.evaluateJavascript(js.append(')').toString(), null));
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private IWebLayout mWebLayout;
        private AgentWeb mAgentWeb;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /** The stand-in shows no loading indicator. */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebLayout(IWebLayout webLayout) {
            mWebLayout = webLayout;
            return this;
        }

        public Builder createAgentWeb() {
            mAgentWeb = new AgentWeb(this);
            return this;
        }

        public Builder ready() {
            return this;
        }

        /** Loads the URL, if one is given, and hands back the AgentWeb. */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }
}
