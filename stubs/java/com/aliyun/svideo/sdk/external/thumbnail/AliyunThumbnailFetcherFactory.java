// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.sdk.external.thumbnail;

public class AliyunThumbnailFetcherFactory {
    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher();
    }
}
