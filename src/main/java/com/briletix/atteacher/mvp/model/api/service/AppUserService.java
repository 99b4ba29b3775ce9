package com.briletix.atteacher.mvp.model.api.service;

import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户模块
 */
public interface AppUserService {

    /**
     * 用户注册
     */
    @POST("/app/regist")
    Observable<WebReturnResult> regist(
            @Query("access_token") String accessToken,
            @Query("iv") String iv,
            @Query("mobile") String mobile,
            @Query("password") String password,
            @Query("userType") String userType);

    /**
     * 用户登录
     */
    @GET("/app/login")
    Observable<WebReturnResult> login(
            @Query("access_token") String accessToken,
            @Query("iv") String iv,
            @Query("mobile") String mobile,
            @Query("password") String password);

    /**
     * 验证码登录
     */
    @POST("/app/smsLogin")
    Observable<WebReturnResult> smsLogin(
            @Query("access_token") String accessToken,
            @Query("iv") String iv,
            @Query("mobile") String mobile,
            @Query("code") String code,
            @Query("captchaId") String captchaId,
            @Query("saveLogin") String saveLogin);
}
