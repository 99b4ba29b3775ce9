/*
 * TextView that routes text given to setText through AndroidEmoji.ensure, so codes such as [微笑]
 * are drawn as emoji while the text itself still holds the codes.
 */
package com.company.component.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示文字形式表情（如 [微笑]）的 TextView
 */
public class UIEmojiTextView extends AppCompatTextView {

    public UIEmojiTextView(Context context) {
        super(context);
    }

    public UIEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIEmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // ensure returns the text unchanged when it contains no known code.
        super.setText(AndroidEmoji.ensure(text), type);
    }
}
