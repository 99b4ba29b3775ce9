// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private int mDuration;
    private final List<TrackInfo> mTrackInfos = new ArrayList<>();
    private final List<Thumbnail> mThumbnails = new ArrayList<>();

    private String mVideoId;
    private String mTitle;

    public String getVideoId() {
        return mVideoId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return mTrackInfos;
    }

    public List<Thumbnail> getThumbnailList() {
        return mThumbnails;
    }
}
