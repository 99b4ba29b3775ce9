// Stand-in for CircleProgressView by jenly (com.king.view.circleprogressview), which the registry does not serve: only what this app calls.
package com.king.view.circleprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring whose arc shows progress out of max (100 unless set). */
public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View; this stub reads none of the library's own styling
     * attributes, so the colors and the stroke width below stay fixed.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0 || mMax <= 0) return;
        float stroke = size * 0.08f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = (size - stroke) / 2f;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xffe5e5e5);
        canvas.drawCircle(cx, cy, r, mPaint);
        float fraction = Math.max(0f, Math.min(1f, (float) mProgress / mMax));
        mPaint.setColor(0xff51bab7);
        canvas.drawArc(mRect, -90, 360 * fraction, false, mPaint);
    }
}
