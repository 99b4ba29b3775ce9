/*
 * Page indicator that draws circleCount circles in a centred row and keeps currentIndex in step
 * through onPageSelected. Every circle gets a slot as wide as the larger radius, so the selected
 * circle grows in place without shifting its neighbours. Count and colour setters invalidate right
 * away, and the next onDraw uses whatever values are current. Dragging is not followed:
 * onPageScrolled and onPageScrollStateChanged do nothing, so the highlight jumps only when a page
 * is selected.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.IPagerNavigator;

/**
 * A row of circles, one per page; the current page's circle is drawn larger and in the selected
 * colour.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int circleCount;
    private int normalCircleColor = 0xffcccccc;
    private int selectedCircleColor = 0xff51bab7;
    private int currentIndex;
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int count) {
        circleCount = count;
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Total row width is the sum of the slots plus the gaps. With 3 circles at density 2 (max
        // radius 8, spacing 16), the width is 3 × 16 + 2 × 16 = 80.
        float width = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * spacing;
        // Centring the row sets the first circle's centre. With a view width of 200, the row
        // starts at 60, so the centres are 68, 100 and 132.
        float x = (getWidth() - width) / 2 + maxRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            boolean selected = i == currentIndex;
            paint.setColor(selected ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(x, y, selected ? maxRadius : minRadius, paint);
            x += maxRadius * 2 + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps positions of a looping pager onto the circles; with 3 circles, position
        // 7 lights circle 1. With 0 circles the index stays 0.
        currentIndex = circleCount > 0 ? position % circleCount : 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
