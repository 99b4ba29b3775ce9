// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE
}
