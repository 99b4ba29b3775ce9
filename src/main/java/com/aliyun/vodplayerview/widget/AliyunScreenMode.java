/*
 * Two states the player view reads to pick the control-bar layout and the activity orientation.
 */
package com.aliyun.vodplayerview.widget;

/**
 * 播放器屏幕模式：小屏（竖屏内嵌）与全屏
 */
public enum AliyunScreenMode {
    Small, Full
}
