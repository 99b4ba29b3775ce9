/*
 * Retrofit interface with two form-encoded POST calls to live endpoints. Each sends the map's
 * entries as form fields and returns a Call whose response body wraps a RoomLivePlayback.
 */
package com.briletix.atteacher.mvp.ui.activity.live.common;

import com.company.business.room.bean.RoomLivePlayback;
import com.company.common.retrofit.response.ResponseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveService {

    @FormUrlEncoded
    @POST("app3/live/listBoardState")
    Call<ResponseData<RoomLivePlayback>> getListBoardState(@FieldMap Map<String, String> map);

    ///app3/live/getCourseAccessPlayback    获取推流课程详情
    @FormUrlEncoded
    @POST("app3/live/getCourseAccessPlayback")
    Call<ResponseData<RoomLivePlayback>> getPlaybackDetail(@FieldMap Map<String, String> map);
}
