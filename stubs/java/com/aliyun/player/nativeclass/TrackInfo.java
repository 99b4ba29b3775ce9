// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VIDEO, TYPE_VOD }

    private Type mType;
    private int mIndex;
    private int mVideoWidth;
    private int mVideoHeight;
    private String mVodDefinition;

    private long mVodFileSize;

    public long getVodFileSize() {
        return mVodFileSize;
    }

    public Type getType() {
        return mType;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public String getVodDefinition() {
        return mVodDefinition;
    }
}
