/*
 * Single method giving the current user id to the video module.
 */
package com.company.business.video.api.data;

/**
 * 视频模块取当前用户：未登录时为 "0"
 */
public interface VideoUserImpl {
    String getUserId();
}
