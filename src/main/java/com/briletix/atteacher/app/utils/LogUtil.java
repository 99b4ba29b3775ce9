/*
 * Wraps android.util.Log so that nothing is written unless CommonConfig.DEBUG is true. info
 * additionally checks its own debug flag and splits long text into 3999-character chunks, because
 * a single log call holds only so much. logPrint chooses the level from a string.
 */
package com.briletix.atteacher.app.utils;

import com.briletix.atteacher.app.CommonConfig;

/**
 * func: 控制log 打印
 */

public class LogUtil {

    /**
     * Only info checks this flag. The other methods check CommonConfig.DEBUG alone.
     */
    private static boolean debug = true; //是否debug
    /**
     * Maximum number of characters sent in one log call.
     */
    private static int showLength = 3999;

    /**
     * 分段打印过长的日志
     */
    public static void info(String tag, String logContent) {
        if (!debug) {
            return;
        }
        // logContent must not be null, because length() is called on it.
        final int length = logContent.length();
        if (length > showLength) {
            String show = logContent.substring(0, showLength);
            i(tag, show);
            // For 10000 characters: chunk one is 0 to 3999. The remaining 6001 recurse, which logs
            // 3999 more and then the last 2002 in a single call.
            if (logContent.length() - showLength > showLength) {
                String partLog = logContent.substring(showLength, logContent.length());
                info(tag, partLog);//这里递归调用显示多出来的容量
            } else {
                String printLog = logContent.substring(showLength, logContent.length());
                i(tag, printLog);
            }
        } else {
            // Text of 3999 characters or fewer goes out in one call through e.
            e(tag, logContent);
        }
    }

    /**
     * Send an INFO log message.
     */
    public static void i(String tag, String msg) {
        if (CommonConfig.DEBUG)
            android.util.Log.i(tag, msg);
    }

    /**
     * Uses the fixed tag "tzapp".
     */
    public static void e(String msg) {
        e("tzapp", msg);
    }

    /**
     * Send an ERROR log message.
     */
    public static void e(String tag, String msg) {
        if (CommonConfig.DEBUG)
            android.util.Log.e(tag, msg);
    }

    /**
     * Send a ERROR log message.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (CommonConfig.DEBUG)
            android.util.Log.e(tag, msg, tr);
    }

    /**
     * Send a WARN log message
     */
    public static void w(String tag, String msg) {
        if (CommonConfig.DEBUG)
            android.util.Log.w(tag, msg);
    }

    /**
     * Send a WARN log message with a Throwable
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (CommonConfig.DEBUG)
            android.util.Log.w(tag, msg, tr);
    }

    /**
     * Send a DEBUG log message
     */
    public static void d(String tag, String msg) {
        if (CommonConfig.DEBUG)
            android.util.Log.d(tag, msg);
    }

    /**
     * Send a VERBOSE log message
     */
    public static void v(String tag, String msg) {
        if (CommonConfig.DEBUG)
            android.util.Log.v(tag, msg);
    }

    /**
     * Show the exception trace
     */
    public static void e(Throwable th) {
        // Prints the stack trace to stderr rather than to the log.
        if (CommonConfig.DEBUG)
            th.printStackTrace();
    }

    /**
     * Print an object to stdout
     */
    public static void p(Object o) {
        // o must not be null, because toString() is called on it.
        if (CommonConfig.DEBUG) {
            System.out.println(o.toString());
        }
    }

    public static void logPrintWarn(String name, String info) {
        logPrint(name, info, "w");
    }

    /**
     * level is matched without regard to case, and "---" is appended to the tag. level must not be
     * null.
     */
    public static void logPrint(String name, String info, String level) {
        if (CommonConfig.DEBUG) {
            if (level.equalsIgnoreCase("v")) {
                android.util.Log.v(name + "---", info);
            } else if (level.equalsIgnoreCase("d")) {
                android.util.Log.d(name + "---", info);
            } else if (level.equalsIgnoreCase("i")) {
                android.util.Log.i(name + "---", info);
            } else if (level.equalsIgnoreCase("w")) {
                android.util.Log.w(name + "---", info);
            } else if (level.equalsIgnoreCase("e")) {
                android.util.Log.e(name + "---", info);
            } else {
                // An unrecognised level goes to stdout, with name and info joined by "---".
                System.out.println(name + "---" + info);
            }
        }
    }

}
