/*
 * Abstract fluent builder holding the settings for one HTTP request: endpoint and method, loading
 * indicator, encode and decode switches, timeouts, start delay, retry policy, headers and
 * parameters. Each setter stores its value and returns this cast to T, so a subclass that fixes T
 * to its own type can chain calls.
 */
package com.company.component.base.https;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *  request body base class
 */
public abstract class RequestBaseBody<T> {

    protected RequestLoading loadingView;
    protected String apiUrl;
    protected String method;
    protected String apiVersion;
    protected boolean encoderEnabled;
    protected boolean decoderEnabled;
    protected long writeTimeOut;
    protected long readTimeOut;
    protected long connectTimeout;
    protected long delayMills;
    protected int retryCount = 0;
    protected int retryDelay = 3000;

    protected HashMap<String, String> mHeaders = new HashMap<>();
    protected HashMap<String, String> mParams = new HashMap<>();

    /**
     * Encoding starts enabled and decoding disabled; timeouts and the start delay stay 0 until
     * set, and retries default to none with a 3000 delay.
     */
    public RequestBaseBody(String apiUrl, String method) {
        this.encoderEnabled = true;
        this.retryDelay = 3000;
        this.apiUrl = apiUrl;
        this.method = method;
    }
    /**
     * 设置加载进度View
     */
    public T setLoadingView(RequestLoading loading) {
        this.loadingView = loading;
        return (T) this;
    }

    /**
     * 请求数据进行加密 default true
     */
    public T setEncoderEnabled(boolean encoderEnabled) {
        this.encoderEnabled = encoderEnabled;
        return (T) this;
    }

    /**
     * 响应数据解码, default false
     */
    public T setDecoderEnabled(boolean decoderEnabled) {
        this.decoderEnabled = decoderEnabled;
        return (T) this;
    }

    public T readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (T) this;
    }

    public T writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (T) this;
    }

    public T connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (T) this;
    }

    /**
     * 延迟执发时间
     */
    public T delaySubscription(long delayMills) {
        this.delayMills = delayMills;
        return (T) this;
    }

    /**
     * @param retryCount  默认 0, 如果请求失败, 则重新执行请求
     * @param retryDelayMillis 重试间隔, 默认 3000
     */
    public T retryWhen(int retryCount, int retryDelayMillis) {
        // Non-positive arguments are ignored rather than stored, so retryWhen(0, 500) keeps
        // retryCount at 0 and sets retryDelay to 500, while retryWhen(2, 0) keeps the 3000 delay.
        if (retryCount > 0) {
            this.retryCount = retryCount;
        }
        if (retryDelayMillis > 0) {
            this.retryDelay = retryDelayMillis;
        }
        return (T) this;
    }

    /**
     * api version
     */
    public T setVersion(String version) {
        this.apiVersion = version;
        return (T) this;
    }

    /**
     * 添加请求前头 headers
     */
    public T addHeaders(String key, String value) {
        // A repeated header key replaces the earlier value.
        mHeaders.put(key, value);
        return (T) this;
    }

    /**
     * Parameters live in a HashMap, so a repeated key replaces the earlier value and insertion
     * order is not kept.
     */
    public T addParams(String key, String value) {
        mParams.put(key, value);
        return (T) this;
    }

    /**
     * 添加请求参数， 相同key的参数会被替换
     */
    public T addAllParams(Map<String, String> parseParams) {
        mParams.putAll(parseParams);
        return (T) this;
    }

    /**
     * 添加有效的请求参数, value 为空的不会添加
     */
    public T addParamsNullable(String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so neither is added and any earlier
        // value for the key is kept.
        if (!TextUtils.isEmpty(value)) {
            mParams.put(key, value);
        }
        return (T) this;
    }

}
