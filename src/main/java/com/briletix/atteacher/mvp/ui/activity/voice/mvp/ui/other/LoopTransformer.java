/*
 * Scales each ViewPager page by its offset from the centre. A centred page is drawn at 1.03 times
 * its size, and a page one page width or more away is drawn at 0.93.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.other;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class LoopTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.93f;

    @Override
    public void transformPage(View view, float position) {

        if (position < -1) {
            position = -1;
        } else if (position > 1) {

            position = 1;
        }
        // With the offset clamped, an offset of 0.5 gives 0.5 here, so the scale is 0.98.
        float tempScale = position < 0 ? 1 + position : 1 - position;

        // 居中页面最大，两侧页面随偏移线性缩小到 MIN_SCALE
        float scaleValue = 0.1f * tempScale + MIN_SCALE;

        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);

    }
}
