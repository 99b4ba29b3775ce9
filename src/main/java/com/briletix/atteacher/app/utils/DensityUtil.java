package com.briletix.atteacher.app.utils;

import android.content.Context;

/**
 * dp to pixels on the context's screen.
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
