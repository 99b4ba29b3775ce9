/*
 * Keeps one shared OkHttpClient with 10-second connect and read timeouts and a logging
 * interceptor, and hands out Retrofit service proxies that use Gson for bodies. getService(Class)
 * builds a Retrofit from the static baseUrl on its first call and reuses it afterwards, so init
 * must run before that call. getService(String, Class) builds a new Retrofit on every call,
 * sharing the same client.
 */
package com.company.common.retrofit;

import com.company.common.retrofit.log.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static RetrofitManager sInstance;
    private static String baseUrl = "http://api.example/";

    private OkHttpClient mClient;
    private Retrofit mRetrofit;

    private RetrofitManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor(true))
                .build();
    }

    public static RetrofitManager  getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Only affects a Retrofit not yet built; once getService(Class) has run, the cached instance
     * keeps the old URL.
     */
    public static void init(String url) {
        baseUrl = url;
    }

    public <T> T getService(Class<T> tClass) {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .client(mClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mRetrofit.create(tClass);
    }

    /**
     * Each call builds a separate Retrofit; Retrofit requires the given base URL to end with "/".
     */
    public <T> T getService(String baseUrl, Class<T> tClass) {
        Retrofit retrofit;
        retrofit = new Retrofit.Builder()
                .client(mClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(tClass);
    }

}
