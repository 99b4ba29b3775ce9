// Stand-in for the Aliyun short-video demo helpers (com.aliyun.common), which the registry does not serve: only what this app calls.
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /** The app's external cache directory, or its internal one when there is no external storage. */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
