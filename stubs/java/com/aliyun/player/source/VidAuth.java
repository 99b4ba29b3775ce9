// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player.source;

public class VidAuth {
    private String mVid;
    private String mPlayAuth;
    private String mRegion;

    public void setVid(String vid) {
        mVid = vid;
    }

    public void setPlayAuth(String playAuth) {
        mPlayAuth = playAuth;
    }

    public void setRegion(String region) {
        mRegion = region;
    }
}
