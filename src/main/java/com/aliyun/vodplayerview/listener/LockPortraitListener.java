package com.aliyun.vodplayerview.listener;

/**
 * 竖屏锁定监听：设置后切换全屏时不改变屏幕方向，只改变播放器大小
 */
public interface LockPortraitListener {
}
