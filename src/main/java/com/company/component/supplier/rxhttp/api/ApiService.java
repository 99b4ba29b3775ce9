/*
 * Retrofit service interface whose methods take the endpoint as an @Url argument. One set of
 * methods therefore serves every path in ApiConstant. Results come back as RxJava Observables of
 * raw ResponseBody.
 */
package com.company.component.supplier.rxhttp.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * @description API 接口
 */
public interface ApiService {

    /**
     * Only this method emits a bare body. A non-2xx reply arrives as an HttpException error
     * instead of an item.
     */
    @GET
    Observable<ResponseBody> get(@Url String url);

    /**
     * A Response wrapper emits non-2xx replies as normal items, with status and headers visible.
     */
    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The map entries are sent as form-encoded fields.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @FieldMap Map<String, String> map);

    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @FieldMap Map<String, String> map, @Body RequestBody requestBody);

    /**
     * Sends the parts as a multipart body.
     */
    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadFiles(@Url String url, @Part List<MultipartBody.Part> parts);

}
