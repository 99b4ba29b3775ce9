/*
 * Makes a span of text clickable and draws it in a chosen color, with no underline and a
 * transparent background. A click is handed to the listener together with the span itself, so the
 * listener can read the user id stored on it through setUserId.
 */
package com.company.component.comment.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UICommentClickableSpan extends ClickableSpan {

    private static final String TAG = "ClickableSpan";
    /**
     * Sentinel meaning no color was chosen; updateDrawState then falls back to the paint's link
     * color.
     */
    private static final int NO_COLOR = -206;

    private int mColor = NO_COLOR;

    private OnClickListener mOnClickListener;

    private String userId;

    public UICommentClickableSpan(int color, OnClickListener onClickListener) {
        super();
        this.mColor = color;
        this.mOnClickListener = onClickListener;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public UICommentClickableSpan setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public interface OnClickListener<T extends UICommentClickableSpan>{
        void onClick(View widget, T span);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mColor == NO_COLOR ? ds.linkColor : mColor);
        ds.setUnderlineText(false);
        // Zero alpha clears any background highlight on the span.
        ds.bgColor = 0x00000000;
    }

    @Override
    public void onClick(View widget) {
        // With no listener a click does nothing.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(widget,this);
        }
    }

}
