// Stand-in for the Aliyun short-video demo module svideo.base (com.aliyun.svideo.base), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An outer ring with a fan inside that opens clockwise from the top with the progress, 0 to 100. */
public class FanProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mOutRadius;
    private int mOffsetX;
    private int mOffsetY;
    private long mProgress;

    public FanProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void setOutRadius(int radius) {
        mOutRadius = radius;
        invalidate();
    }

    public void setOffset(int x, int y) {
        mOffsetX = x;
        mOffsetY = y;
        invalidate();
    }

    public void setOutStrokeWidth(int width) {
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(long progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = mOffsetX + mOutRadius;
        float cy = mOffsetY + mOutRadius;
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, mOutRadius, mPaint);
        float r = mOutRadius - mPaint.getStrokeWidth();
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawArc(mRect, -90, mProgress * 3.6f, true, mPaint);
    }
}
