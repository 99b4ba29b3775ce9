// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.integration;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ezy.boost.update.UpdateManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit (Gson, RxJava 2) and caches a service per interface. The app configures no
 * base URL for MVPArms, so this uses its own API base, UpdateManager.APIS_BASE_URL, the one its
 * other Retrofit (com.company.common.retrofit.RetrofitManager) serves the same "/app/..." paths from.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Gson mGson;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = mServices.get(service);
        if (s == null) {
            if (mRetrofit == null) {
                mRetrofit = new Retrofit.Builder()
                        .baseUrl(UpdateManager.APIS_BASE_URL)
                        .client(new OkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(mGson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            s = mRetrofit.create(service);
            mServices.put(service, s);
        }
        return service.cast(s);
    }
}
