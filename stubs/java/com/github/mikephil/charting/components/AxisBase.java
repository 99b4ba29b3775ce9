// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** What the chart needs to draw one axis: range, labels, colours. */
public abstract class AxisBase {
    boolean mEnabled = true;
    boolean mDrawGridLines = true;
    int mLabelCount = 6;
    float mTextSize = 10f;
    float mYOffset = 5f;
    int mAxisLineColor = Color.GRAY;
    Float mMinimum;
    Float mMaximum;
    ValueFormatter mFormatter;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    /** The stand-in always places its labels evenly, so force is not needed. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /** Space in dp between the axis and its labels. */
    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisMinimum(float min) {
        mMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mMaximum = max;
    }

    /** The set minimum, or the given data minimum when none was set. */
    public float getAxisMinimum(float dataMin) {
        return mMinimum != null ? mMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return mMaximum != null ? mMaximum : dataMax;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (mFormatter == null) mFormatter = new ValueFormatter();
        return mFormatter;
    }
}
