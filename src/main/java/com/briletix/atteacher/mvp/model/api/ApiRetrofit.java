/*
 * getInstance creates the holder on its first call; the constructor wires an OkHttp client into
 * Retrofit with Gson conversion and the RxJava2 call adapter, and keeps the created Api proxy in
 * the public api field.
 */
package com.briletix.atteacher.mvp.model.api;

import com.company.common.retrofit.log.LogInterceptor;

import ezy.boost.update.UpdateManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide holder of the Api (course and order) interface, built once against
 * UpdateManager.APIS_BASE_URL.
 */
public class ApiRetrofit {
    /**
     * volatile lets threads that read this outside the lock see a fully built instance.
     */
    private static volatile ApiRetrofit sInstance;

    public final Api api;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor(true))
                .build();
        // With RxJava2CallAdapterFactory.create(), a call runs on the thread that subscribes to
        // it, so callers on Android need a background scheduler.
        api = new Retrofit.Builder()
                .client(client)
                .baseUrl(UpdateManager.APIS_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static ApiRetrofit getInstance() {
        if (sInstance == null) {
            synchronized (ApiRetrofit.class) {
                // The second check inside the lock keeps two threads that both saw null from each
                // building a client.
                if (sInstance == null) sInstance = new ApiRetrofit();
            }
        }
        return sInstance;
    }
}
