/*
 * Shared intent extra keys, list mode and type codes, page size and player settings used across
 * the video module.
 */
package com.company.business.video.api;

public class UIVideoConstant {
    // 播放参数
    public static final String VIDEO_LIST_MODE = "video_list_mode";
    public static final String VIDEO_LIST_DATA = "video_list_data";
    public static final String VIDEO_LIST_POSITION = "video_list_position";
    public static final String VIDEO_LIST_TYPE = "video_list_type";

    public static final int BY_ALL_MODE = 0;
    public static final int BY_MY_MODE = 1;
    public static final int BY_FOCUS_MODE = 2;
    public static final int BY_LIKE_MODE = 3;
    public static final int BY_TYPE_MODE = 4;

    /**
     * List type codes; the single-item startPlayer sends VIDEO_ALL_TYPE as its type.
     */
    public static final int VIDEO_ALL_TYPE = -1;
    public static final int VIDEO_FOCUS_TYPE = 10;
    public static final int VIDEO_RECOMMEND_TYPE = 11;
    public static final int VIDEO_ALBUM_TYPE = 12;
    public static final int VIDEO_COLLECT_TYPE = 13;

    public static final int API_PAGE_SIZE = 10;

    /**
     * Not final. VideoSourceModel.getVidStsSource reads it when a token exists, so a change
     * affects sources built afterwards.
     */
    public static String PLAYER_REGION = "cn-shanghai";

    public static String DIR_DOWNLOAD = "UIVideo/download/";
}
