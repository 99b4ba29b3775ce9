/*
 * Lazily builds one Retrofit-backed Apis proxy per process. It uses an OkHttp client with
 * 15-second connect and read timeouts and a logging interceptor, with Gson converting bodies and
 * RxJava2 adapting calls.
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
 * Process-wide holder of the Apis interface, built once against UpdateManager.APIS_BASE_URL.
 */
public class RetrofitManager {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built instance under
     * double-checked locking.
     */
    private static volatile RetrofitManager sInstance;

    public final Apis mApis;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor(true))
                .build();
        mApis = new Retrofit.Builder()
                .client(client)
                .baseUrl(UpdateManager.APIS_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Apis.class);
    }

    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a client.
                if (sInstance == null) sInstance = new RetrofitManager();
            }
        }
        return sInstance;
    }
}
