package com.company.component.whiteboard.utils;

import android.util.Log;

/**
 * Log lines of the whiteboard under one tag; a message with arguments is formatted with
 * String.format.
 */
public class LogUtils {
    private final String tag;

    public LogUtils(String tag) {
        this.tag = tag;
    }

    public void i(String msg, Object... args) {
        Log.i(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }
}
