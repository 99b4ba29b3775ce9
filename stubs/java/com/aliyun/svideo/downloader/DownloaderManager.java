// Stand-in for the Aliyun short-video demo module svideo.downloader (com.aliyun.svideo.downloader), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.downloader;

import android.content.Context;

/** The demo's effect-resource downloader; the app only initialises it and downloads nothing through it. */
public class DownloaderManager {
    private static final DownloaderManager INSTANCE = new DownloaderManager();

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
