/*
 * Shows a reply as emoji-aware text whose leading "name: " part carries a UICommentClickableSpan
 * tagged with the replying user's id.
 */
package com.company.component.comment.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.company.component.emoji.UIEmojiTextView;

public class UIReplyTextView extends UIEmojiTextView {

    public UIReplyTextView(Context context) {
        super(context);
    }

    public UIReplyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIReplyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setReplyText(int userId, String userName, String replyText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start=0;
        // append returns the builder, so its length is the end of the name prefix, e.g. "Bo" gives
        // "Bo: " and a span over 0..4; the reply text appended next lies outside the span.
        int end=builder.append(userName + ": ").length();
        UICommentClickableSpan clickableSpan=new UICommentClickableSpan(0xFF3064A7, null).setUserId(String.valueOf(userId));
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(replyText);
        setText(builder, TextView.BufferType.SPANNABLE);
    }

}
