/*
 * Retrofit interface that uploads one file as a multipart POST, with extra fields sent as URL
 * query parameters and the reply wrapped in ResponseData<FileSourceData>.
 */
package com.company.business.video.https;

import com.company.business.video.api.FileSourceData;
import com.company.common.retrofit.response.ResponseData;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface VideoService {

    /**
     * 上传文件
     */
    @Multipart
    @POST("/app/upload/f")
    Call<ResponseData<FileSourceData>> uploadFile(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);


}
