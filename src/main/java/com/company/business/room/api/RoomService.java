/*
 * Declares two Retrofit POST calls: a heartbeat whose request body is sent as the body and which
 * returns a ReturnResult, and a form-encoded submitUiMode returning a wrapped RoomConfigData.
 */
package com.company.business.room.api;

import com.company.business.room.bean.RoomConfigData;
import com.company.common.retrofit.response.ResponseData;
import com.company.common.retrofit.response.ReturnResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RoomService {
    @POST("app/course!heart.action")
    Call<ReturnResult> heart(@Body ReqHeart body);

    @FormUrlEncoded
    @POST("app/ques/submitUiMode")
    Call<ResponseData<RoomConfigData>> submitUiMode(@FieldMap Map<String, String> params);

}
