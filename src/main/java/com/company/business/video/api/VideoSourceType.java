/*
 * Kinds of playback source; VideoSourceModel.getSourceType returns TYPE_STS.
 */
package com.company.business.video.api;

public enum VideoSourceType {

    /**
     * 直接地址播放
     */
    TYPE_URL,
    /**
     * STS鉴权播放
     */
    TYPE_STS,
    /**
     * 直播
     */
    TYPE_LIVE,
    /**
     * 直接拦截，不显示播放页
     */
    TYPE_ERROR_NOT_SHOW,

}
