// Stand-in for the Aliyun short-video demo helpers (com.aliyun.common), which the registry does not serve: only what this app calls.
package com.aliyun.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
