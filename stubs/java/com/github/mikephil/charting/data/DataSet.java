// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** A list of entries with the colour they are drawn in (the stand-in draws no legend, so no label). */
public abstract class DataSet<T extends Entry> {
    private final List<T> mEntries;
    private int mColor = Color.rgb(140, 234, 255);
    private boolean mDrawValues = true;

    public DataSet(List<T> entries, String label) {
        mEntries = entries;
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}
