// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
