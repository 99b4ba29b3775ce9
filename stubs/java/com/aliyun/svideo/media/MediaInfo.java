// Stand-in for the Aliyun short-video demo module svideo.media (com.aliyun.svideo.media), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.media;

/** A video found on the device. */
public class MediaInfo {
    public String filePath;
    public String fileUri;
    public long duration;
}
