// Stand-in for the Aliyun short-video demo helpers (com.aliyun.common), which the registry does not serve: only what this app calls.
package com.aliyun.common.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
