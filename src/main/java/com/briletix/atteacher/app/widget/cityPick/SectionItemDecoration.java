/*
 * Item decoration that reserves a band above each city starting a new index letter and paints a
 * grey header with that letter into the band. The band is reserved in getItemOffsets and painted
 * in onDraw. Both decide through the same startsSection check on the current data list, so space
 * and drawing always agree.
 */
package com.briletix.atteacher.app.widget.cityPick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

/**
 * Draws a header with the pinyin initial above the first city of each letter.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The decoration keeps its own reference to the list. When the adapter's list is replaced,
     * setData must be called with the new list, or headers follow stale data.
     */
    private List<City> data;
    private final Paint bg = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int padding;

    public SectionItemDecoration(Context context, List<City> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        height = (int) (28 * density);
        padding = (int) (16 * density);
        bg.setColor(Color.parseColor("#F5F5F5"));
        text.setColor(Color.parseColor("#999999"));
        text.setTextSize(14 * density);
    }

    public void setData(List<City> data) {
        this.data = data;
    }

    /** The index letter of a city: its pinyin's first letter, upper case, or "#". */
    static String section(City city) {
        String p = city.getPinyin();
        // The letter is taken with Locale.ROOT so upper-casing does not depend on the device
        // language. "beijing" gives "B", and a null or empty pinyin gives "#".
        return p == null || p.isEmpty() ? "#" : p.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    private boolean startsSection(int position) {
        // A position starts a section when it is the first item or its letter differs from the one
        // above. NO_POSITION (-1) and out-of-range positions never do.
        return data != null && position >= 0 && position < data.size()
                && (position == 0 || !section(data.get(position)).equals(section(data.get(position - 1))));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top inset is set, so the band pushes the item down by the header height.
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsSection(position)) continue;
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, bg);
            // The baseline is lifted from the band's bottom by half the leftover height plus the
            // descent, which roughly centres the letter. At density 2 (height 56, text 28), that
            // is 14 px plus the descent above the item's top.
            c.drawText(section(data.get(position)), padding, bottom - (height - text.getTextSize()) / 2f - text.descent(), text);
        }
    }
}
