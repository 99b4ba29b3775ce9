/*
 * Rating bar that draws five star paths across its width and fills them according to the rounded
 * starRating. setStarRating clamps every value to 0..5, whether it comes from code or from a
 * touch, and then redraws. A touch only takes effect when the finger lifts: the rating becomes the
 * touched star's number, and a click is reported.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, the first starRating of them filled. A touch sets the rating to the touched star and
 * then counts as a click.
 */
public class StarBarView extends View {
    private static final int COUNT = 5;
    private float starRating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getStarRating() {
        return starRating;
    }

    public void setStarRating(float starRating) {
        this.starRating = Math.max(0, Math.min(COUNT, starRating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (16 * getResources().getDisplayMetrics().density);
        // The preferred size is 16 dp high and five stars wide at 1.25 heights each. At density 2
        // that is 32 px high and 200 px wide. resolveSize still honours an exact or at-most size
        // from the parent.
        setMeasuredDimension(resolveSize(h * COUNT * 5 / 4, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        // Each star fits in its cell; the radius is half of the smaller of cell width and view
        // height.
        float r = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            star.reset();
            float cx = cell * i + cell / 2f, cy = getHeight() / 2f;
            for (int k = 0; k < 10; k++) {
                // Ten points 36° apart, starting straight up. Even points sit on the outer radius
                // and odd points at 0.45 of it, which makes the five-pointed outline.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            // Math.round rounds halves up, so a rating of 2.5 fills three stars and 2.4 fills two.
            paint.setColor(i < Math.round(starRating) ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The touched cell number is rounded up. With width 200 (cell 40), x = 50 gives 1.25,
            // which becomes 2 stars. x = 0 gives 0, and out-of-range x is clamped by
            // setStarRating.
            setStarRating((float) Math.ceil(event.getX() / (getWidth() / (float) COUNT)));
            performClick();
        }
        // true is returned for DOWN and MOVE too. Without that, the view would not receive the
        // later ACTION_UP.
        return true;
    }
}
