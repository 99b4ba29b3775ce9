package com.company.component.editor.view;

import com.tencent.smtt.sdk.WebView;

/**
 * desc  : 富文本编辑器 脚本上调方案
 */
public interface RichWebImpl {
    /**
     * 注册Html加载完成的回调
     *
     * @param loadListener 加载完成的监听事件
     */
    void setOnPageLoadListener(RichWebView.OnPageLoadListener loadListener);

    /**
     * 注册Html的Console日志的回调
     *
     * @param logListener 获取Console日志的监听事件
     */
    void setOnConsoleMessageListener(RichWebView.OnConsoleMessageListener logListener);

    /**
     * 注册Html端异常的回调
     *
     * @param msgListener 获取Message日志的监听事件
     */
    void setOnEventMessageListener(RichWebView.OnEventMessageListener msgListener);

    /**
     * 以基础模板装载富文本内容后加载
     *
     * @param messageText 文本内容
     */
    void loadDataWithBaseURL(String messageText);

    /**
     * 打印Console日志
     *
     * @param message    打印的内容
     * @param lineNumber 打印数所在行
     * @param sourceId   访问的ID
     */
    void showConsoleMessage(String message, int lineNumber, String sourceId);

    /**
     * 显示当前访问的页面，加载完成后
     *
     * @param view 加载完成的WebView
     * @param url  页面地址
     */
    void showPageFinished(WebView view, String url);

    /**
     * 拦截页面跳转
     *
     * @param view webView
     * @param url  user-defined URL Scheme String.
     * @return true：跳转；false:不跳转；
     */
    boolean onUrlLoadingInterceptor(WebView view, final String url);

    /**
     * 加载调用函数
     *
     * @param view webView
     * @param url  需要加载到URL
     * @return true：执行本地的函数；false：继续执行super函数；
     */
    boolean onUrlLoadingCallbackScheme(WebView view, String url);

    /**
     * 请求焦点：编辑函数段落
     */
    void requestTargetFocus();

    /**
     * 清除内容的焦点
     */
    void clearTargetFocus();
}
