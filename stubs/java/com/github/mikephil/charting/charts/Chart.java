// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws its axes, labels and data sets on a Canvas, and shows the marker over the entry a tap
 * picked. Subclasses draw the data sets. It never drags or zooms, so those switches change nothing.
 */
public abstract class Chart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawBorders;
    private boolean mTouchEnabled = true;
    private float mOffLeft, mOffTop, mOffRight, mOffBottom;
    private IMarker mMarker;
    private Entry mHighlighted;
    private int mHighlightedSet;
    private float mPhaseY = 1f;

    ChartData mData;
    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float mDensity;
    /** The drawing area and the value range it shows, worked out at each draw. */
    float mLeft, mTop, mRight, mBottom, mXMin, mXMax, mYMin, mYMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    /** Extra space in dp around the drawing area. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffLeft = left * mDensity;
        mOffTop = top * mDensity;
        mOffRight = right * mDensity;
        mOffBottom = bottom * mDensity;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    void setChartData(ChartData data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    /** Grows the values up from the x axis over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** The padding each side of the data's x range, e.g. half a bar. */
    float xPadding() {
        return 0f;
    }

    abstract void drawData(Canvas canvas);

    float px(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop) * mPhaseY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing at all is drawn; MPAndroidChart instead draws its no-data text in
        // the middle of the view.
        if (mData == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (DataSet<?> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = yMin = 0f;
            xMax = yMax = 1f;
        }
        mXMin = mXAxis.getAxisMinimum(xMin - xPadding());
        mXMax = mXAxis.getAxisMaximum(xMax + xPadding());
        // The y range is exactly the data's lowest and highest value unless the axis has a set
        // bound; MPAndroidChart's YAxis also adds 10% space above and below by default, so here
        // the highest value meets the top edge of the drawing area.
        mYMin = mAxisLeft.getAxisMinimum(yMin);
        mYMax = mAxisLeft.getAxisMaximum(yMax);
        if (mXMax <= mXMin) mXMax = mXMin + 1f;
        if (mYMax <= mYMin) mYMax = mYMin + 1f;

        float gap = 8 * mDensity;
        mPaint.setTextSize(mAxisLeft.getTextSize() * mDensity);
        float yLabelWidth = Math.max(mPaint.measureText(label(mAxisLeft, mYMin)), mPaint.measureText(label(mAxisLeft, mYMax)));
        mPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        float xLabelHeight = mXAxis.isEnabled() ? mPaint.getTextSize() + mXAxis.getYOffset() * mDensity : 0f;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mLeft = mOffLeft + gap + (mAxisLeft.isEnabled() ? yLabelWidth + gap / 2 : 0f);
        mRight = getWidth() - mOffRight - gap - (mAxisRight.isEnabled() ? yLabelWidth + gap / 2 : 0f);
        mTop = mOffTop + gap + (xBottom ? 0f : xLabelHeight);
        mBottom = getHeight() - mOffBottom - gap - (xBottom ? xLabelHeight : 0f);
        if (mRight <= mLeft || mBottom <= mTop) return;

        drawYAxis(canvas, mAxisLeft, mLeft, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, mRight, Paint.Align.LEFT);
        drawXAxis(canvas, xBottom);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        drawData(canvas);
        if (mHighlighted != null && mMarker != null) {
            mMarker.refreshContent(mHighlighted, new Highlight(mHighlighted.getX(), mHighlighted.getY(), mHighlightedSet));
            mMarker.draw(canvas, px(mHighlighted.getX()), py(mHighlighted.getY()));
        }
    }

    private String label(YAxis axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(x, mTop, x, mBottom, mPaint);
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        mPaint.setTextAlign(align);
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = mYMin + i * (mYMax - mYMin) / (count - 1);
            float y = mBottom - (value - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mLeft, y, mRight, y, mPaint);
            }
            mPaint.setColor(Color.DKGRAY);
            float dx = (align == Paint.Align.RIGHT ? -4 : 4) * mDensity;
            canvas.drawText(label(axis, value), x + dx, y + mPaint.getTextSize() / 3, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!mXAxis.isEnabled()) return;
        float y = bottom ? mBottom : mTop;
        mPaint.setColor(mXAxis.getAxisLineColor());
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(mLeft, y, mRight, y, mPaint);
        int count = mXAxis.getLabelCount();
        if (count < 1) return;
        mPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float step = count > 1 ? (mXMax - mXMin) / (count - 1) : mXMax - mXMin;
        float start = mXMin;
        if (step >= 1f) {
            step = (float) Math.ceil(step);
            start = (float) Math.ceil(mXMin);
        }
        float offset = mXAxis.getYOffset() * mDensity;
        float textY = bottom ? y + offset + mPaint.getTextSize() * 0.7f : y - offset;
        for (float value = start; value <= mXMax + 0.001f; value += step) {
            float x = px(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(x, mTop, x, mBottom, mPaint);
            }
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(value, mXAxis), x, textY, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        // A value is picked only when the finger lifts, however it moved before, and the entry
        // nearest by summed x and y pixel distance is kept; MPAndroidChart clears the highlight
        // when the same value is tapped again, but this stub keeps it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            List<DataSet<?>> sets = mData.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (Entry e : sets.get(i).getEntries()) {
                    float d = Math.abs(px(e.getX()) - event.getX()) + Math.abs(py(e.getY()) - event.getY());
                    if (d < best) {
                        best = d;
                        nearest = e;
                        mHighlightedSet = i;
                    }
                }
            }
            mHighlighted = nearest;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
