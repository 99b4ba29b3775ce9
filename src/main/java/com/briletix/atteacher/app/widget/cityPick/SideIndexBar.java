/*
 * Vertical index strip that splits its height evenly into 27 letters and draws each one centred in
 * its band. Touches map the finger's y to a band. On DOWN and MOVE a change of letter updates the
 * optional overlay text view and reports the letter and its index to the listener. UP and CANCEL
 * hide the overlay. The letters A–Z and "#" are the same strings SectionItemDecoration.section
 * gives for pinyin starting with a Latin letter and for empty pinyin.
 */
package com.briletix.atteacher.app.widget.cityPick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letters A-Z (and #) down the side; touching one reports it and shows it in the overlay.
 */
public class SideIndexBar extends View {
    /**
     * The lookahead regex splits between every two characters, giving 27 single-letter strings.
     */
    private static final String[] INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".split("(?!^)");

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnIndexTouchedChangedListener listener;
    /**
     * -1 means no touch is active, so the first DOWN always reports its letter.
     */
    private int current = -1;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = getHeight() / (float) INDEX.length;
        // Text is 11 dp unless the bands are shorter, in which case it shrinks to fit them.
        paint.setTextSize(Math.min(11 * getResources().getDisplayMetrics().density, item));
        for (int i = 0; i < INDEX.length; i++) {
            // Subtracting half of ascent plus descent moves the baseline so the glyph's middle
            // sits in the middle of its band.
            canvas.drawText(INDEX[i], getWidth() / 2f, item * i + item / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y is scaled onto the 27 bands; with height 540, y = 100 gives 5, which is "F". The next
        // line clamps drags above or below the view to the first or last letter.
        int i = (int) (event.getY() / getHeight() * INDEX.length);
        i = Math.max(0, Math.min(INDEX.length - 1, i));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the letter changes, not on every move inside one
                // band.
                if (i != current) {
                    current = i;
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(INDEX[i]);
                    }
                    if (listener != null) listener.onIndexChanged(INDEX[i], i);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next touch on the same letter report again.
                current = -1;
                if (overlay != null) overlay.setVisibility(GONE);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
