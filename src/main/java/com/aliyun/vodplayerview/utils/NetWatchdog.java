/*
 * Reports whether the active network is a connected mobile connection. Returns false when there is
 * no connectivity service, no active network, or a network of another type such as Wi-Fi.
 */
package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态检测
 */
public class NetWatchdog {

    /**
     * 当前是否连着移动网络（4G）
     */
    public static boolean is4GConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
