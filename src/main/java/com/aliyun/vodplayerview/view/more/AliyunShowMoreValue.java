/*
 * Plain holder for the values the more-settings panel reads when it is built. ShowMoreView fills
 * its volume bar from volume and preselects a speed button from speed.
 */
package com.aliyun.vodplayerview.view.more;

/**
 * 更多设置面板打开时的初始值
 */
public class AliyunShowMoreValue {

    /** 当前倍速 */
    private float speed;
    /** 当前音量 0~100 */
    private int volume;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
