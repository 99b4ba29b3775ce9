/*
 * Read-only video id and play-auth pair; nothing here assigns them, so unfilled getters return
 * null.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.api;

/**
 * @describe 视频播放授权（getPlayAuth 返回）
 */
public class PlayAuth {

    private String videoId;
    private String playAuth;

    public String getVideoId() {
        return videoId;
    }

    public String getPlayAuth() {
        return playAuth;
    }
}
