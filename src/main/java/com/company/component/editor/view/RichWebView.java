/*
 * Wraps an X5 WebView for showing rich HTML. init sets up the web settings and installs a Chrome
 * client, a view client and a JavaScript bridge, and each of these holds the view only through a
 * WeakReference. HTML passed to loadDataWithBaseURL(String) gets a script appended that widens
 * every image and sends image taps through the bridge's onClickImage to the
 * OnEventMessageListener. Page-finished and console events travel from the clients back through
 * showPageFinished and showConsoleMessage to their listeners. Each of the three video methods
 * sends its own parameter Bundle to the X5 extension.
 */
package com.company.component.editor.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

public class RichWebView extends WebView implements RichWebImpl {

    /**
     * Gate read by ensureLoadJavascript; while it stays false, scripts are re-queued instead of
     * run.
     */
    protected boolean isReady = false;

    public static interface OnPageLoadListener {
        public void onPageFinished();
    }

    /**
     * Receives the src of a tapped image, reported from the injected page script through
     * RichWebJSCallback; empty URLs are filtered out before reaching it.
     */
    public static interface OnEventMessageListener {
        public void onClickImage(String imgUrl);
    }

    public static interface OnConsoleMessageListener {
        public void onConsoleMessage(String message, int lineNumber, String sourceID);
    }

    protected OnPageLoadListener mOnPagedLoadListener;//加载结束事件
    protected OnEventMessageListener mOnEventMessageListener;//webview JS回调java事件接口
    protected OnConsoleMessageListener mOnConsoleMessageListener;//日志回调接口

    public RichWebView(Context context) {
        super(context);
        init(context, null);
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null);

    }

    public RichWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor calls this, so all instances share these settings; a subclass override
     * runs during the super constructor, before the subclass's own field initializers.
     */
    protected void init(Context context, AttributeSet attrs) {
        ///////common 通用配置///////////////
        WebSettings webSetting = getSettings();
        // 设置 WebView 是否支持使用 JavaScript
        webSetting.setJavaScriptEnabled(true);
        // 设置是否允许JavaScript打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置 WebView 是否支持访问本地文件
        webSetting.setAllowFileAccess(true);
        // 设置 file 协议页面中的 JavaScript 是否可以读取其他本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 设置 file 协议页面中的 JavaScript 是否可以访问任意来源的内容
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        //设置窄列显示
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置 WebView 是否支持多点触屏缩放
        webSetting.setSupportZoom(false);
        // 设置 WebView 是否使用其内置的变焦机制
        webSetting.setBuiltInZoomControls(false);
        // 设置 WebView 是否允许扩大视图以使视图适合 WebView
        webSetting.setUseWideViewPort(false);
        // 设置 WebView 是否支持多窗口
        webSetting.setSupportMultipleWindows(true);
        // 设置 WebView 是否启用应用缓存
        webSetting.setAppCacheEnabled(true);
        // 设置 WebView 是否启用 DOM 存储
        webSetting.setDomStorageEnabled(true);
        // 设置 WebView 是否启用地理定位
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置 WebView 使用插件的方式，这里是按需加载
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 设置 WebView 的缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置 WebView 是否阻止网络图像
        webSetting.setBlockNetworkImage(false);
        //=====================Image==============================
        // 支持自动加载图片
        webSetting.setLoadsImagesAutomatically(true);

        ////////custom 自定义配置///////////////
        // 设置编码格式
        webSetting.setDefaultTextEncodingName("utf-8");
        super.setScrollContainer(false);

        ////////common/////////////////
        //hide the scrollbars
        super.setVerticalScrollBarEnabled(false);
        super.setHorizontalScrollBarEnabled(false);

        // The clients come from overridable factory methods, so a subclass can replace them and
        // still keep these settings.
        super.setWebChromeClient(createWebChromeClient());
        super.setWebViewClient(createWebViewClient());
        // This name must match window.RichWebJSCallback in the script from
        // createRichWebJavaScript; renaming either side stops image taps from being reported.
        super.addJavascriptInterface(new RichWebJSCallback(this), "RichWebJSCallback");
    }

    /**
     * Requests standard fullscreen, no small window and in-page playback start; nothing happens
     * when the extension is null.
     */
    public void disableX5Fullscreen() {
        IX5WebViewExtension ext = super.getX5WebViewExtension();
        if (ext != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            ext.invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 开启小窗模式
     */
    public void enableLiteWnd() {
        IX5WebViewExtension ext = super.getX5WebViewExtension();
        if (getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            // Opposite of disableX5Fullscreen: X5 fullscreen, small window on and playback
            // starting fullscreen.
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            ext.invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 以页面内开始播放
     */
    public void enablePageVideo() {
        IX5WebViewExtension ext = super.getX5WebViewExtension();
        if (ext != null) {
            Bundle data = new Bundle();

            // Same values as disableX5Fullscreen except standardFullScreen is false, so playback
            // starts in the page but fullscreen uses X5's mode.
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            ext.invokeMiscMethod("setVideoParams", data);
        }
    }

    protected WebChromeClient createWebChromeClient() {
        return new RichWebChromeClient(this);
    }

    protected RichWebViewClient createWebViewClient() {
        return new RichWebViewClient(this);
    }

    @Override
    public void setOnPageLoadListener(OnPageLoadListener listener) {
        this.mOnPagedLoadListener = listener;
    }

    @Override
    public void setOnEventMessageListener(OnEventMessageListener listener) {
        this.mOnEventMessageListener = listener;
    }

    @Override
    public void setOnConsoleMessageListener(OnConsoleMessageListener listener) {
        this.mOnConsoleMessageListener = listener;
    }

    //====================WebView=============================

    protected String createRichWebJavaScript() {
        // On window.onload the script walks the img collection and acts only on entries that are
        // objects, because for-in also yields length and functions such as item. Each image gets
        // width 100%, auto height and a click handler that passes its src to the Java bridge.
        // Assigning window.onload replaces any onload handler the page set earlier.
        StringBuilder js = new StringBuilder();
        js
                .append("window.onload = function(){")
                .append("   var $img = document.getElementsByTagName('img');")
                .append("   for(var p in  $img){")
                .append("       if (typeof $img[p] === 'object') {")
                .append("           $img[p].style.width = '100%';")
                .append("           $img[p].style.height ='auto';")
                .append("           $img[p].onclick = function(e){")
                .append("               ImgClick(e.srcElement.src);")
                .append("           };")
                .append("       }")
                .append("   }")
                .append("};")
                .append("")
                .append("function ImgClick(src) {")
                .append("   var message = {")
                .append("      'imgUrl' : src,")
                .append("   };")
                .append("   window.RichWebJSCallback.onClickImage(src);")
                .append("};");
        return js.toString();
    }

    /**
     * Runs the script once isReady is true; until then it reposts itself every 100 ms on the
     * view's queue, so early calls are delayed rather than dropped and keep polling while isReady
     * stays false.
     */
    protected void ensureLoadJavascript(final String js) {
        if (isReady) {
            loadJavascript(js);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ensureLoadJavascript(js);
                }
            }, 100);
        }
    }

    /**
     * evaluateJavascript exists from KITKAT (API 19) onward; older versions fall back to loadUrl,
     * which runs the script only if js carries a javascript: prefix. Each script is also logged at
     * error level under HTML-API.
     */
    protected void loadJavascript(final String js) {
        Log.e("HTML-API", js);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(js, null);
        } else {
            loadUrl(js);
        }
    }

    @Override
    public void loadDataWithBaseURL(String html) {
        // With the asset base URL, relative paths in the HTML resolve against the app's assets
        // folder, and the appended script runs after the content loads.
        String baseUrl = "file:///android_asset/";
        String scriptStr = "<script type='text/javascript'>" + createRichWebJavaScript() + "</script>";
        loadDataWithBaseURL(baseUrl, html + scriptStr, "text/html", "utf-8", null);
    }

    @Override
    public void clearTargetFocus() {

    }

    /**
     * Called from RichWebViewClient.onPageFinished; does nothing when no listener is set.
     */
    @Override
    public void showPageFinished(WebView webView, String url) {
        if (mOnPagedLoadListener != null) mOnPagedLoadListener.onPageFinished();
    }

    @Override
    public void showConsoleMessage(String message, int lineNumber, String sourceID) {
        if (mOnConsoleMessageListener != null)
            mOnConsoleMessageListener.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * Returning false lets shouldOverrideUrlLoading go on to the interceptor.
     */
    @Override
    public boolean onUrlLoadingCallbackScheme(WebView webView, String url) {
        return false;
    }

    /**
     * Returning true makes shouldOverrideUrlLoading consume every navigation, so links tapped in
     * the page do not load in this view unless a subclass overrides this.
     */
    @Override
    public boolean onUrlLoadingInterceptor(WebView webView, String url) {
        return true;
    }

    @Override
    public void requestTargetFocus() {
        requestFocus();
    }

    /**
     * Forwards page events to the view through a WeakReference, so the client does not keep a
     * discarded view alive.
     */
    public static class RichWebViewClient extends WebViewClient {

        private WeakReference<RichWebView> mWeakRef;

        public RichWebViewClient(RichWebView iDraftWebView) {
            mWeakRef = new WeakReference<>(iDraftWebView);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (mWeakRef != null && mWeakRef.get() != null)
                mWeakRef.get().showPageFinished(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The scheme handler is asked first and the interceptor second, and either one
            // returning true ends the navigation. Only when both return false, or the view has
            // been collected, does the client load the URL itself; it returns true in every case.
            if (mWeakRef != null && mWeakRef.get() != null) {
                if (mWeakRef.get().onUrlLoadingCallbackScheme(webView, url))
                    return true;
                if (mWeakRef.get().onUrlLoadingInterceptor(webView, url))
                    return true;
            }
            webView.loadUrl(url);
            return true;
        }

    }

    protected static class RichWebChromeClient extends WebChromeClient {

        private WeakReference<RichWebView> mWeakRef;

        RichWebChromeClient(RichWebView iDraftWebView) {
            mWeakRef = new WeakReference<>(iDraftWebView);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // The superclass result is returned unchanged; the view only observes each message.
            boolean result = super.onConsoleMessage(consoleMessage);
            if (mWeakRef != null && mWeakRef.get() != null)
                mWeakRef.get().showConsoleMessage(
                        consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
            return result;
        }

    }

    /**
     * Object exposed to page JavaScript under the name registered in init; only methods annotated
     * with JavascriptInterface can be called from scripts.
     */
    public static class RichWebJSCallback {

        protected WeakReference<RichWebView> mWeakRef;

        RichWebJSCallback(RichWebView iDraftWebView) {
            mWeakRef = new WeakReference<>(iDraftWebView);
        }

        @JavascriptInterface
        public void onClickImage(String imgUrl) {
            // Null or empty URLs are dropped before the view and its listener are looked up.
            if (TextUtils.isEmpty(imgUrl))
                return;

            if (mWeakRef != null && mWeakRef.get() != null) {
                if (mWeakRef.get().mOnEventMessageListener != null)
                    mWeakRef.get().mOnEventMessageListener.onClickImage(imgUrl);
            }
        }
    }

}
