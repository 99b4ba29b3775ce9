// Stand-in for the Aliyun short-video demo module svideo.base (com.aliyun.svideo.base), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.base;

import android.content.Context;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;

public class Constants {
    public static class SDCardConstants {
        /** The app's external files directory, ending with a separator, so names can be appended. */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            return dir.getAbsolutePath() + File.separator;
        }

        public static String getCacheDir(Context context) {
            return StorageUtils.getCacheDirectory(context).getAbsolutePath();
        }
    }
}
