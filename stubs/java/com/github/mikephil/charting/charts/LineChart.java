// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Draws each data set as a line through its entries with a dot on each entry. */
public class LineChart extends Chart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        setChartData(data);
    }

    @Override
    void drawData(Canvas canvas) {
        for (DataSet<?> d : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) d;
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                if (path.isEmpty()) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(9 * mDensity);
            for (Entry e : set.getEntries()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * mDensity, mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getColor());
                    // Value text uses the left axis's formatter, where MPAndroidChart uses the
                    // data set's own, so setting an axis formatter changes these labels too.
                    canvas.drawText(getAxisLeft().getValueFormatter().getFormattedValue(e.getY()),
                            px(e.getX()), py(e.getY()) - 5 * mDensity, mPaint);
                }
            }
        }
    }
}
