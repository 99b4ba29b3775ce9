/*
 * Shows a comment as emoji-aware text, optionally prefixed by the name it replies to in light
 * gray.
 */
package com.company.component.comment.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.company.component.emoji.UIEmojiTextView;

public class UICommentTextView extends UIEmojiTextView {

    public UICommentTextView(Context context) {
        super(context);
    }

    public UICommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UICommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCommentText(String replyName, String commentText) {
        SpannableStringBuilder builder=new SpannableStringBuilder();
        // An empty or null name yields the plain comment text. With name "Ann" the prefix "@ Ann :
        // " is 8 characters and the gray span covers only 0..8, because it is set before the
        // comment is appended.
        if(!TextUtils.isEmpty(replyName)){
            builder.append("@ " + replyName + " : ");
            builder.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(commentText);
        setText(builder, TextView.BufferType.SPANNABLE);
    }

}
