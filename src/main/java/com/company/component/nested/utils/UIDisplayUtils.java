/*
 * Converts dp to whole pixels, rounding: 10 dp at density 1.5 gives 15.
 */
package com.company.component.nested.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算工具
 */
public class UIDisplayUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
