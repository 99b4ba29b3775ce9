/*
 * Contract for a playable video item: its source type, a URL or VID-and-STS player source, and its
 * id and display fields.
 */
package com.company.business.video.api;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface VideoSourceImpl {

    VideoSourceType getSourceType();

    UrlSource getUrlSource();

    VidSts getVidStsSource();

    int getId();

    String getVideoId();

    String getVideoTitle();

    String getVideoCover();

    String getFirstFrame();

    String getDescription();

    String getCreateTime();

}
