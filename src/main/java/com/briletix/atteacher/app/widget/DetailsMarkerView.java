/*
 * Chart marker that writes the highlighted entry's y value into its text view before the chart
 * positions and draws it.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.briletix.faqs.student.R;

/**
 * 折线图高亮时的弹框：显示所选点的数值。
 */
public class DetailsMarkerView extends MarkerView {
    private TextView tvContent;

    public DetailsMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float y = e.getY();
        // Whole values drop the decimal: 12.0 shows "12", while 12.5 stays "12.5".
        tvContent.setText(y == (int) y ? String.valueOf((int) y) : String.valueOf(y));
        // The text is set before the superclass call, which measures and lays out the marker, so
        // its size fits the new text.
        super.refreshContent(e, highlight);
    }
}
