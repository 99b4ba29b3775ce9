/*
 * Fixed playback speed choices, each holding the rate multiplier that getSpeed returns for the
 * player.
 */
package com.aliyun.vodplayerview.view.more;

/**
 * 倍速
 */
public enum SpeedValue {
    Half(0.5f), One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

    private final float mSpeed;

    SpeedValue(float speed) {
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }
}
