/*
 * Declares a Retrofit endpoint that fetches a page of users as an RxJava Observable. It sends a
 * fixed Accept header, and passes the paging cursor and the page size as query parameters.
 */
package com.briletix.atteacher.mvp.model.api.service;

import com.briletix.atteacher.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserService {
    /**
     * github定义的API版本头部信息
     */
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 获取github的用户
     *
     * @param lastIdQueried      最后一页第一个记录
     * @param perPage 每页数量
     */
    @Headers(HEADER_API_VERSION)
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);
}
