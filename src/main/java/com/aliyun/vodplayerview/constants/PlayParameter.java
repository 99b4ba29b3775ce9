package com.aliyun.vodplayerview.constants;

/**
 * 播放参数：当前播放源的类型与地址，播放器之间共享
 */
public class PlayParameter {

    /**
     * 播放源类型："vidsts"（授权播放）或 "localSource"（地址播放）
     */
    public static String PLAY_PARAM_TYPE = "vidsts";

    /**
     * 地址播放时的播放地址
     */
    public static String PLAY_PARAM_URL = "";
}
