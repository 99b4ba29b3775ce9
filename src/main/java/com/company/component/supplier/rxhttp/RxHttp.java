/*
 * Process-wide holder of the request settings. init stores the context, base url, production flag
 * and common params, and getRetrofit builds one Retrofit from them on first use. That Retrofit's
 * OkHttp client has 15-second connect, read and write timeouts and an HttpRequestInterceptor that
 * is told whether the app is in production.
 */
package com.company.component.supplier.rxhttp;

import android.content.Context;

import com.company.component.supplier.rxhttp.Interceptor.HttpRequestInterceptor;
import com.company.component.supplier.rxhttp.request.RequestPostBody;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Entry point of the app3 request module: holds the base url, the common params and the shared
 * Retrofit, and starts each request builder.
 */
public class RxHttp {
    private static final RxHttp INSTANCE = new RxHttp();

    private Context context;
    private String baseUrl;
    private boolean inProduction;
    private final Map<String, String> commonParams = new HashMap<>();
    private Retrofit retrofit;

    public static RxHttp getInstance() {
        return INSTANCE;
    }

    /**
     * @param commonParams added to every request; may be null
     */
    public void init(Context context, String baseUrl, boolean inProduction, Map<String, String> commonParams) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.inProduction = inProduction;
        // Merges into the existing map instead of replacing it, so a second init keeps every key
        // it does not overwrite; null adds nothing.
        if (commonParams != null) this.commonParams.putAll(commonParams);
        // Drops the cached Retrofit so the next getRetrofit rebuilds it with the new base url and
        // production flag.
        retrofit = null;
    }

    public static RequestPostBody post(String url) {
        return new RequestPostBody(url);
    }

    public Context getContext() {
        return context;
    }

    public boolean isInProduction() {
        return inProduction;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    /**
     * Synchronized so two first callers cannot build two clients; later calls return the cached
     * instance until init clears it.
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS);
            retrofit = createRetrofit(createHttpClient(context, builder));
        }
        return retrofit;
    }

    /**
     * getRetrofit passes its timeout builder here, then passes the resulting client to
     * createRetrofit.
     */
    public OkHttpClient createHttpClient(Context context, OkHttpClient.Builder builder) {
        return builder.addInterceptor(new HttpRequestInterceptor(inProduction)).build();
    }

    public Retrofit createRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
