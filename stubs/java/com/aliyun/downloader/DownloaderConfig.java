// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.downloader;

public class DownloaderConfig {
    public int mConnectTimeoutS;
    public int mNetworkTimeoutMs;
}
