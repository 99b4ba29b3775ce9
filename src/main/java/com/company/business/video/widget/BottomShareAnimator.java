/*
 * Evaluates an ease-out-back curve between the start and end values from the progress fraction. At
 * fraction 0 the expression gives the start value and at 1 the end value, and between them it
 * overshoots past the end before settling back.
 */
package com.company.business.video.widget;

import android.animation.TypeEvaluator;

/**
 * 弹出菜单项的估值器：先越过终点一点再回弹到终点（ease-out-back）
 */
public class BottomShareAnimator implements TypeEvaluator<Float> {
    private static final float OVERSHOOT = 1.70158f;
    private float mDuration = 0f;

    /**
     * 与动画自身的时长一致；曲线按进度计算，时长只作记录
     */
    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float change = endValue - startValue;
        float t = fraction - 1;
        return change * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1) + startValue;
    }
}
