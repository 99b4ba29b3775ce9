/*
 * Shows toasts without needing a caller's context: both duration shortcuts go through showText,
 * which always uses the application object.
 */
package com.briletix.atteacher.app.utils;

import android.widget.Toast;

import com.briletix.atteacher.app.XswApplication;

/**
 * Toasts on the application context.
 */
public class ToastUtils {

    public static void showShortText(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showLongText(CharSequence text) {
        showText(text, Toast.LENGTH_LONG);
    }

    public static void showText(CharSequence text, int duration) {
        // If the application object has not been set yet, the toast is dropped silently and
        // nothing fails.
        if (XswApplication.APP != null) Toast.makeText(XswApplication.APP, text, duration).show();
    }
}
