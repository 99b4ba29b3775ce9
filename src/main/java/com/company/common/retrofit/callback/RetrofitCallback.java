/*
 * Adapts Retrofit's callback to the app's Callback, turning each response into one onSuccess or
 * onFailure call. A non-null error body, a missing body, or a business code different from the
 * expected code (200 unless given) each become a failure. Only a body whose code matches reaches
 * onSuccess.
 */
package com.company.common.retrofit.callback;

import android.util.Log;

import com.company.common.retrofit.exception.BusinessException;
import com.company.common.retrofit.response.ResponseData;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class RetrofitCallback<T extends ResponseData> implements retrofit2.Callback<T>{

    private Callback<T> callback;
    /**
     * Expected business code in the response body, compared with ResponseData.code rather than
     * with the HTTP status.
     */
    private int code;

    public RetrofitCallback(Callback<T> callback) {
        this(200, callback);
    }

    public RetrofitCallback(int code, Callback<T> callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        ResponseBody errorBody = response.errorBody();
        // Retrofit fills errorBody for non-2xx HTTP responses, whose body is then null.
        if (errorBody != null) {
            try {
                // 错误体只能读取一次
                String errorString = errorBody.string();
                Log.e("HttpLog", " == onResponse#errorBody : " + errorString);
                callback.onFailure(new Throwable(errorString));
            } catch (IOException e) {
                callback.onFailure(e);
            }
        } else {
            T data = response.body();
            if (data == null) {// API 调用成功，但缺少数据导致 body 为空
                Log.e("HttpLog", "onResponse#body is null");
                callback.onFailure(new Throwable("onResponse#body is null"));
            } else {
                // Example: HTTP 200 with body code 401 and the default expected 200 gives
                // onFailure with BusinessException(401, message).
                if (data.code != code) {
                    callback.onFailure(
                            new BusinessException(data.code, data.message)
                    );
                } else {
                    callback.onSuccess(data);
                }
            }

        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("HttpLog", "onFailure#Throwable : " + t.getMessage());
        callback.onFailure(t);
    }
}
