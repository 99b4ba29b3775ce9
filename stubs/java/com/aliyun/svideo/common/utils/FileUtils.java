// Stand-in for the Aliyun short-video demo module svideo.common (com.aliyun.svideo.common), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /** The directory of that name in the app's external files (internal when there is none), created if missing. */
    public static String getDir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
