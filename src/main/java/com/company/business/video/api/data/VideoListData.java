/*
 * Pairs a total count with a list of VideoSourceData; getList returns null if never filled.
 */
package com.company.business.video.api.data;

import com.company.business.video.api.VideoSourceData;

import java.util.List;

/**
 * 短视频列表（app3/vod/list* 返回）
 */
public class VideoListData {
    private long total;
    private List<VideoSourceData> list;

    public long getTotal() {
        return total;
    }

    public List<VideoSourceData> getList() {
        return list;
    }
}
