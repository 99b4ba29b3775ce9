// Stand-in for the Aliyun short-video demo module svideo.common (com.aliyun.svideo.common), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.common.utils;

import android.content.Context;

public class DensityUtils {
    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
