/*
 * Draws a filled circle in the colour from setFillColor. When setChecked is true it shrinks the
 * circle and adds a ring of the same colour around it. Both setters trigger a redraw, and the view
 * asks for 36 dp each way unless its parent constrains it.
 */
package com.company.component.article.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 字体颜色色块：实心圆，选中时外圈加一道描边
 */
public class RichTextColorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFillColor = Color.BLACK;
    private boolean mChecked;

    public RichTextColorView(Context context) {
        super(context);
    }

    public RichTextColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillColor(int color) {
        mFillColor = color;
        invalidate();
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // The ring width is a sixth of the radius. On a 36 px square the radius is 18 and the
        // stroke 3. The unchecked disc has radius 15 and the checked disc 12, and the ring is
        // centred at 16.5 so it covers 15 to 18.
        float stroke = radius / 6;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mFillColor);
        canvas.drawCircle(cx, cy, mChecked ? radius - 2 * stroke : radius - stroke, mPaint);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            canvas.drawCircle(cx, cy, radius - stroke / 2, mPaint);
        }
    }
}
