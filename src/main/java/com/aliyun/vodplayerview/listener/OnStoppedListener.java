/*
 * Callback with no arguments, invoked when playback stops.
 */
package com.aliyun.vodplayerview.listener;

/**
 * 播放停止监听
 */
public interface OnStoppedListener {
    void onStop();
}
