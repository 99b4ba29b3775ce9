// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player.source;

public class UrlSource {
    private String mUri;
    private String mTitle;
    private String mCoverPath;

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getCoverPath() {
        return mCoverPath;
    }
}
