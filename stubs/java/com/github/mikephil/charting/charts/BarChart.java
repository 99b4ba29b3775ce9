// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Draws a bar from the bottom of the value range up to each entry. */
public class BarChart extends Chart {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        setChartData(data);
    }

    @Override
    float xPadding() {
        return 0.5f;
    }

    @Override
    void drawData(Canvas canvas) {
        float half = ((BarData) mData).getBarWidth() / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(9 * mDensity);
        for (DataSet<?> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mPaint.setColor(set.getColor());
                // Bars rise from the range's bottom, not zero as in MPAndroidChart; value text
                // uses the left axis's formatter, not the data set's.
                canvas.drawRect(px(e.getX() - half), py(e.getY()), px(e.getX() + half), py(mYMin), mPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(getAxisLeft().getValueFormatter().getFormattedValue(e.getY()),
                            px(e.getX()), py(e.getY()) - 3 * mDensity, mPaint);
                }
            }
        }
    }
}
