/*
 * Shows short toasts through one shared static Toast. A new message replaces the text of the
 * current toast instead of queueing another one.
 */
package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：连续提示时复用同一个 Toast，只更新文字
 */
public class FixedToastUtils {

    private static Toast sToast;

    public static void show(Context context, String message) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(message);
        }
        sToast.show();
    }
}
