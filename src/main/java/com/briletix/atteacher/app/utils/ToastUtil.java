/*
 * Two ways to show a short toast: showMessage goes through ToastUtils on the application object,
 * while showToast uses whatever context the caller passes.
 */
package com.briletix.atteacher.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; showMessage uses the application context.
 */
public class ToastUtil {

    public static void showMessage(String msg) {
        ToastUtils.showShortText(msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
