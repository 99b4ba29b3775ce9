/*
 * Scales each ViewPager page by its offset from the centre. A centred page is drawn at 1.05 times
 * its size, and a page one page width or more away is drawn at 0.95, because the offset is
 * clamped.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.other;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TeamLoopTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.95f;

    @Override
    public void transformPage(View view, float position) {

        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            //此时position已经大于1，视图不可见。
            position = 1;
        }
        //居中时为1，偏移到两侧时为0
        float tempScale = position < 0 ? 1 + position : 1 - position;
        //居中页面最大，两侧页面随偏移线性缩小到 MIN_SCALE
        float scaleValue = 0.1f * tempScale + MIN_SCALE;
        // For example, an offset of -0.25 gives 0.75 above and a scale of 1.025.
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);

    }
}
