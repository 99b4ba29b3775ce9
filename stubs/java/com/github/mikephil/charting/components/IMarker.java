// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** What a chart shows over the value a tap picked. */
public interface IMarker {
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker with its bottom centre at the picked point. */
    void draw(Canvas canvas, float posX, float posY);
}
