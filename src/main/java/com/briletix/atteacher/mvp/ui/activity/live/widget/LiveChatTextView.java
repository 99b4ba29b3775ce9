/*
 * Renders one chat message as styled, partly clickable text: an optional role tag drawn as an
 * inline image, a tappable sender name, and the colored message body. setChatMsg builds a
 * SpannableStringBuilder through the append helpers, each of which appends text and attaches one
 * span over exactly that new range. RoleTagDrawable sizes itself in its constructor, and
 * ImageTextSpan places that drawable vertically within the line. ChatTextClickableSpan carries the
 * sender id back to the caller's OnChatTextSpanClickListener when the name is tapped.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.company.business.room.bean.msg.ChatMsg;

import java.lang.ref.WeakReference;

public class LiveChatTextView extends AppCompatTextView {

    public LiveChatTextView(Context context) {
        super(context);
    }

    public LiveChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChatMsg(ChatMsg chatMsg, OnChatTextSpanClickListener onClickUserListener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (chatMsg.userRole != null) {
            // Line height from the current paint's font metrics; the tag uses 70% of it as text
            // size and 15% as padding, so its total height (0.7 + 2 × 0.15) equals the line
            // height, e.g. 40 px gives 28 px text and 6 px padding.
            float height = getPaint().getFontMetrics().bottom - getPaint().getFontMetrics().top;
            // The checks are ordered and exclusive: a role list holding both "400" and "402" gets
            // only the first tag. A list with none of the three codes gets no tag and no leading
            // space.
            if (chatMsg.userRole.contains("400")) {
                Drawable drawable = new RoleTagDrawable("教导主任", height * 0.7f, height * 0.15f, 0xFFFFB750);
                builder = appendDrawable(builder, drawable).append(" ");
            } else if (chatMsg.userRole.contains("401")) {
                Drawable drawable = new RoleTagDrawable("老师", height * 0.7f, height * 0.15f, 0xFF51BAB7);
                builder = appendDrawable(builder, drawable).append(" ");
            } else if (chatMsg.userRole.contains("402")) {
                Drawable drawable = new RoleTagDrawable("助教", height * 0.7f, height * 0.15f, 0xFF51BAB7);
                builder = appendDrawable(builder, drawable).append(" ");
            }
        }
        // The sender id is stored on the span as its action, which the click listener later reads
        // back.
        if (chatMsg.userName != null) {
            builder = appendClick(builder, chatMsg.userName, chatMsg.userId, 0xFFCCCCCC, onClickUserListener).append("：");
        }
        builder = appendColorText(builder, chatMsg.message, 0xFF999999);
        // LinkMovementMethod is what routes touches to ClickableSpan.onClick; without it the name
        // is drawn but taps on it do nothing.
        super.setText(builder);
        super.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * start is taken before appending and end after, so the span covers only the new text;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from taking on this color.
     */
    private SpannableStringBuilder appendColorText(SpannableStringBuilder builder,
                                                   String text, int color) {
        int start = builder.length();
        int end = builder.append(text).length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public SpannableStringBuilder appendClick(SpannableStringBuilder builder,
                                              String text, String extra, int color,
                                              OnChatTextSpanClickListener onClickSpan) {
        int start = builder.length();
        int end = builder.append(text).length();
        ChatTextClickableSpan clickableSpan = new ChatTextClickableSpan(color, onClickSpan).setAction(extra);
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * ImageSpan needs characters to cover, so the placeholder word is appended and the drawable is
     * drawn in place of those characters, which still remain in the underlying text.
     */
    public SpannableStringBuilder appendDrawable(SpannableStringBuilder builder, Drawable drawable) {
        int start = builder.length();
        int end = builder.append("Drawable").length();
        ImageTextSpan imageSpan = new ImageTextSpan(drawable);
        builder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * A zero height keeps the intrinsic height, and a zero width is derived to keep the aspect
     * ratio in integer math: intrinsic 40×20 with newHeight 30 gives 40 × 30 / 20 = 60. An
     * intrinsic height of 0 uses the intrinsic width unchanged, avoiding a division by zero.
     */
    Drawable setDrawableBounds(Drawable drawable, int newWidth, int newHeight) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (newHeight == 0) {
            newHeight = height;
        }
        if (newWidth == 0) {
            if (height == 0) {
                newWidth = width;
            } else {
                newWidth = width * newHeight / height;
            }
        }
        drawable.setBounds(0, 0, newWidth, newHeight);
        return drawable;
    }

    /**
     * One Paint serves both background and text, so draw switches its color between the two fills
     * on every call.
     */
    public static class RoleTagDrawable extends Drawable {

        private final String mTagText;
        private final float mStartX;
        private final int mBgColor;
        private final Paint mPaint;

        public RoleTagDrawable(String tagText, float textSize, float padding, int bgColor) {
            this.mTagText = tagText;
            this.mBgColor = bgColor;
            this.mStartX = padding;
            this.mPaint = new Paint();
            this.mPaint.setAntiAlias(true);
            this.mPaint.setTextAlign(Paint.Align.LEFT);
            this.mPaint.setColor(bgColor);
            this.mPaint.setTextSize(textSize);
            // Width is the measured text plus padding on both sides; ImageSpan reads these bounds
            // for the space the span takes in the line.
            int width = (int) (mPaint.measureText(tagText) + 2 * padding);
            int height = (int) (textSize + 2 * padding);
            super.setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            // Baseline that centers the glyphs vertically: ascent is negative, so subtracting the
            // mean of descent and ascent puts the baseline below the center by half the text
            // height.
            float y = bounds.centerY() - (mPaint.descent() + mPaint.ascent()) / 2.0f;
            // With bounds starting at 0, centerY is half the height; halving it again in integer
            // arithmetic gives a radius of a quarter of the height, e.g. 10 for a 40 px badge.
            float round = bounds.centerY() / 2;
            mPaint.setColor(mBgColor);
            canvas.drawRoundRect(new RectF(bounds), round, round, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawText(mTagText, mStartX, y, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the corners outside the rounded rectangle are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Overrides ImageSpan's drawing to add centered and maximum alignment values besides the
     * inherited bottom and baseline ones; the superclass keeps the value passed in as
     * mVerticalAlignment.
     */
    public static class ImageTextSpan extends ImageSpan {

        public static final int ALIGN_CENTER = 0x2;
        public static final int ALIGN_MAXIMUM = 0x3;

        /**
         * Weak cache, so repeated draws reuse one drawable instance without holding it strongly.
         */
        private WeakReference<Drawable> mDrawableRef;

        public ImageTextSpan(Drawable d) {
            this(d, ALIGN_CENTER);
        }

        public ImageTextSpan(Drawable d, int verticalAlignment) {
            super(d, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Saving and restoring around the translate keeps the offset from affecting anything
            // drawn after the span.
            final Drawable drawable = getCachedDrawable();
            canvas.save();
            int transY = getAlignTransY(y, bottom, drawable, paint);
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        private Drawable getCachedDrawable() {
            WeakReference<Drawable> wr = mDrawableRef;
            Drawable d = null;
            if (wr != null) {
                d = wr.get();
            }
            if (d == null) {
                d = getDrawable();
                mDrawableRef = new WeakReference<>(d);
            }
            return d;
        }

        /**
         * Starts from the ascent-to-descent text band; a drawable taller than that band widens it
         * to the full top-to-bottom extent. For ALIGN_CENTER with baseline y 100, ascent -30 and
         * descent 8, the band is 70..108, so a 30 px image gets transY (70 + 108) / 2 - 15 = 74.
         */
        private int getAlignTransY(int y, int bottom, Drawable drawable, Paint paint) {
            final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int lineTop = y + fm.ascent;
            int lineBottom = y + fm.descent;
            int imageHeight = drawable.getBounds().bottom;
            if (imageHeight > lineBottom - lineTop) {
                lineTop = y + fm.top;
                lineBottom = y + fm.bottom;
            }
            // The default offset aligns the image bottom with the line bottom; it stands for any
            // alignment not matched below, and ALIGN_BASELINE lifts it by the descent.
            int transY = bottom - drawable.getBounds().bottom;
            if (mVerticalAlignment == ALIGN_CENTER) {
                transY = (lineTop + lineBottom) / 2 - imageHeight / 2;
            } else if (mVerticalAlignment == ALIGN_MAXIMUM) {
                // Places the image bottom below the line bottom by the gap between fm.bottom and
                // fm.descent.
                transY = bottom - imageHeight + (fm.bottom - fm.descent);
            } else if (mVerticalAlignment == ALIGN_BASELINE) {
                transY = transY - fm.descent;
            }
            return transY;
        }
    }

    /**
     * Generic over the span type so a lambda can receive the span and read its action, as the chat
     * list adapter does.
     */
    public interface OnChatTextSpanClickListener<T extends ChatTextClickableSpan> {

        void onClick(View view, T span);
    }

    /**
     * Declared as an inner class, so instances must be created through a LiveChatTextView, as
     * appendClick does.
     */
    public class ChatTextClickableSpan extends ClickableSpan {

        /**
         * Sentinel for no explicit color; updateDrawState then falls back to the paint's link
         * color.
         */
        private static final int NO_COLOR = -206;

        private String action;
        private int color;
        private OnChatTextSpanClickListener onSpanClickListener;

        public ChatTextClickableSpan(OnChatTextSpanClickListener listener) {
            this(NO_COLOR, listener);
        }

        public ChatTextClickableSpan(int color, OnChatTextSpanClickListener onSpanClickListener) {
            this.color = color;
            this.onSpanClickListener = onSpanClickListener;
        }

        public String getAction() {
            return action;
        }

        public ChatTextClickableSpan setAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * Draws the span in its color or the link color, removes the default underline and clears
         * the highlight background.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color == NO_COLOR ? ds.linkColor : color);
            ds.setUnderlineText(false);
            ds.bgColor = Color.TRANSPARENT;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A null listener turns the tap into a no-op.
            if (onSpanClickListener != null) {
                onSpanClickListener.onClick(widget, this);
            }
        }
    }
}
