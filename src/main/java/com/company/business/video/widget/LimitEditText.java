/*
 * An EditText that trims its own text whenever it exceeds a limit counted in half-length units,
 * then reports that count to an optional listener. The limit is read from the maxChar styleable
 * attribute during construction and can be changed later with setMaxChar. After each edit, a text
 * watcher calls textChange. textChange deletes characters one at a time through simulated
 * delete-key presses until the text fits.
 */
package com.company.business.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.company.business.video.R;

public class LimitEditText extends AppCompatEditText {

    /**
     * 设置仅限字节长度
     **/
    int MaxChar;

    public LimitEditText(Context context) {
        super(context);
        // MaxChar is still 0 at this point, so a missing maxChar attribute leaves the limit at 0,
        // which textChange treats as no limit.
        init(context, null, MaxChar);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, MaxChar);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, MaxChar);
    }

    public void init(Context context, AttributeSet attrs, int style) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LimitEditText);
        MaxChar = array.getInteger(R.styleable.LimitEditText_maxChar, style);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textChange(s, MaxChar);
            }
        });
    }

    /**
     * 获取最大限制长度
     */
    public int getMaxChar() {
        return MaxChar;
    }

    /**
     * 设置最大限制长度
     */
    public LimitEditText setMaxChar(int mMaxChar) {
        this.MaxChar = mMaxChar;
        return this;
    }

    /**
     * The parameter shadows the field; the watcher passes in the current field value. The count is
     * the length halved and rounded up, so 5 characters give 5/2 + 1 = 3. With a limit of 2, one
     * deletion leaves 4 characters, the count becomes 2, and the loop stops. A limit of 0 or less
     * skips trimming, but the listener still gets the count.
     */
    public void textChange(Editable s, int MaxChar) {
        String value = s.toString();
        int count = value.length();
        /*计算是否大于最大阀值*/
        count = count / 2 + count % 2;
        while (MaxChar > 0 && count > MaxChar) {
            deleteKey();
            // The count is recomputed from s, which the simulated delete changes in place, so the
            // loop sees the shortened text.
            count = s.toString().length() / 2 + s.toString().length() % 2;
        }
        if (null != listener) {
            listener.TextChar(count);
        }
     }

    /***
     * 模拟按键，删除输入框中文字
     */
    private void deleteKey() {
        // A delete key removes the text before the cursor; with the cursor at the start (text set
        // in code) it would remove nothing, so it deletes from the end.
        if (getSelectionStart() <= 0) {
            setSelection(length());
        }
        // A matching down and up pair is sent straight to this view's own key handlers, so the
        // normal delete editing runs without going through the input method.
        KeyEvent event1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent event2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        this.onKeyDown(KeyEvent.KEYCODE_DEL, event1);
        this.onKeyUp(KeyEvent.KEYCODE_DEL, event2);
    }

    /**
     * 设置输入事件
     */
    public LimitEditText setListener(TextCharListener listener) {
        this.listener = listener;
        return this;
    }

    private TextCharListener listener;

    public interface TextCharListener {
        /**
         * Receives the half-length count after any trimming.
         */
        void TextChar(int count);
    }
}
