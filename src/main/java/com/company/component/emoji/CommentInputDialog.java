/*
 * Shows a bottom comment box whose root view slides between the keyboard and an emoji panel. The
 * constructor records the bottom of the activity content view and a 100 dp threshold. From onStart
 * to onStop a layout listener on that content view compares the visible frame with the recorded
 * bottom to notice the keyboard closing. A TextWatcher rewrites the field when an emoji is entered
 * and keeps the length counter and commit button up to date. show(boolean) chooses whether the
 * dialog opens on the emoji panel or on the keyboard.
 */
package com.company.component.emoji;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.component.comment.R;

public class CommentInputDialog extends Dialog implements
        View.OnClickListener,
        View.OnKeyListener,
        View.OnLayoutChangeListener,
        TextWatcher,
        View.OnFocusChangeListener,
        UIEmojiContainer.EmojiItemClickListener {

    private ImageView ivEmotion;
    private TextView tvCommentLength;
    private EditText etInput;
    private TextView btnCommit;
    private UIEmojiContainer uiEmojiContainer;
    private InputMethodManager mInputMethodManager;
    private View mDecorContentView;
    /**
     * Keyboard height difference from the previous layout pass; dismiss resets it to 0 so the next
     * showing starts as closed.
     */
    private int mLastHeightDiff = 0;
    private final int mScreenHeight;
    /**
     * 100 dp converted to pixels; a difference at or above this counts as the keyboard being open,
     * e.g. 300 px at density 3.
     */
    private final int mSoftKeyboardHeight;
    /**
     * Offset and length of the latest change, stored by onTextChanged for afterTextChanged to
     * inspect.
     */
    private int start, count;
    private Activity mActivity;
    private CommentCallback mCommentCallback;

    public interface CommentCallback {
        void onCommitText(String content);
    }

    public CommentInputDialog(Activity context, int themeResId, CommentCallback callback) {
        super(context, themeResId);
        this.mActivity = context;
        this.mCommentCallback = callback;
        this.mDecorContentView = context.getWindow().getDecorView().findViewById(android.R.id.content);
        this.mScreenHeight = mDecorContentView.getBottom();
        this.mSoftKeyboardHeight = (int) (100 * context.getResources().getDisplayMetrics().density);
        this.mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_input);

        tvCommentLength = findViewById(R.id.tv_comment_length);
        etInput = findViewById(R.id.et_comment_input);
        btnCommit = findViewById(R.id.tv_comment_commit);
        ivEmotion = findViewById(R.id.iv_comment_emotion);
        uiEmojiContainer = findViewById(R.id.fl_emotion_container);

        btnCommit.setOnClickListener(this);
        ivEmotion.setOnClickListener(this);
        etInput.setOnKeyListener(this);
        etInput.addTextChangedListener(this);
        etInput.setOnFocusChangeListener(this);

        uiEmojiContainer.setOnItemClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and MATCH_PARENT height let root_view cover the activity, so its click
        // handler can dismiss the dialog.
        params.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // Registered on the same view whose visible frame changeSoftInputOnLayoutChanged measures.
        mDecorContentView.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDecorContentView.removeOnLayoutChangeListener(this);
    }

    public void show(boolean showEmotion) {
        super.show();
        // true opens on the emoji panel with the keyboard hidden; false slides the root down by
        // the panel height and then opens the keyboard.
        setEmotionSelected(showEmotion);
    }

    @Override
    public void dismiss() {
        mLastHeightDiff = 0;
        hideSoftInput();
        super.dismiss();
    }

    private void setCommentLength(String content) {
        btnCommit.setEnabled(content.length() > 0);
        tvCommentLength.setText(content.length() + "/200");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root_view) {
            dismiss();
        } else if (id == R.id.tv_comment_commit) {
            // The text is trimmed, so whitespace-only input is not sent; after a commit the dialog
            // stays open and this code does not clear the text.
            String content = etInput.getText().toString().trim();
            if (!TextUtils.isEmpty(content) && mCommentCallback != null) {
                mInputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                etInput.clearFocus();
                mCommentCallback.onCommitText(content);
            }
        } else if (id == R.id.iv_comment_emotion) {
            setEmotionSelected(!ivEmotion.isSelected());
        }
    }

    /**
     * Called when a hardware key is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     * <p>Key presses in software keyboards will generally NOT trigger this method,
     * although some may elect to do so in some situations. Do not assume a
     * software input method has to be key-based; even if it is, it may use key presses
     * in a different way than you expect, so there is no way to reliably catch soft
     * input key presses.
     *
     * @param v       The view the key has been dispatched to.
     * @param keyCode The code for the physical key that was pressed
     * @param event   The KeyEvent object containing full information about
     *                the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes Enter down and up events so a hardware Enter cannot add a newline; all other
        // keys pass through.
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        changeSoftInputOnLayoutChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Skips the emoji check when the stored range no longer fits in the text, e.g. after a
        // deletion shortened it.
        if (!(start >= 0 && start + this.count <= s.length()))
            return;
        CharSequence seq = s.subSequence(start, start + count);
        String value = seq.toString();
        // On emoji input the whole text is rebuilt with replaceEmojiWithText and ensure, set back
        // as spannable, and the cursor moves to the end. The watcher is removed around setText so
        // the rewrite does not re-enter this method.
        if (AndroidEmoji.isEmoji(value)) {
            etInput.removeTextChangedListener(this);
            String resultStr = AndroidEmoji.replaceEmojiWithText(s.toString());
            etInput.setText(AndroidEmoji.ensure(resultStr), TextView.BufferType.SPANNABLE);
            etInput.setSelection(etInput.getText().length());
            etInput.addTextChangedListener(this);
        }
        // Reads the field again so the count reflects any rewrite above.
        setCommentLength(etInput.getText().toString());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focusing the input leaves the emoji panel, which slides the root down and then reopens
        // the keyboard.
        if (hasFocus)
            setEmotionSelected(false);
    }

    @Override
    public void onEmojiClick(String emoji) {
        // Inserts at the cursor; the insertion then goes through afterTextChanged like typed text.
        etInput.getText().insert(etInput.getSelectionStart(), emoji);
    }

    @Override
    public void onDeleteClick() {
        // Sends a single DEL key-down, deleting like Backspace; onKey lets it through because it
        // is not Enter.
        etInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    private void changeSoftInputOnLayoutChanged() {
        Rect rect = new Rect();
        mDecorContentView.getWindowVisibleDisplayFrame(rect);
        // Example: a recorded bottom of 2000 and a visible bottom of 1100 give 900 (keyboard
        // open); a visible bottom of 2000 gives 0.
        int currHeightDiff = mScreenHeight - rect.bottom;
        // Acts only on the open-to-closed change: the last difference was at or above the
        // threshold and the current one is at or below it. With the panel selected the root slides
        // back to 0 to reveal it; otherwise the dialog is dismissed.
        if (currHeightDiff <= mSoftKeyboardHeight && mLastHeightDiff >= mSoftKeyboardHeight) {
            if (ivEmotion.isSelected()) {
                startTranslationAnimator(0, 168);
            } else {
                this.dismiss();
            }
        }
        mLastHeightDiff = currHeightDiff;
    }

    private void setEmotionSelected(boolean selected) {
        ivEmotion.setSelected(selected);
        if (selected) {
            // Selecting the panel only hides the keyboard; the slide that reveals it happens in
            // changeSoftInputOnLayoutChanged once the layout shows the keyboard gone.
            hideSoftInput();
        } else {
            // Deselecting moves the root down by the panel height, and the animator's end callback
            // then opens the keyboard.
            float containerHeight = mActivity.getResources().getDimension(R.dimen.comment_emoji_container_height);
            startTranslationAnimator(containerHeight, 168);
        }
    }

    private void showSoftInput() {
        etInput.requestFocus();
        mInputMethodManager.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
    }

    private void hideSoftInput() {
        if (etInput.isFocusable()) {
            mInputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            etInput.clearFocus();
        }
    }

    private ObjectAnimator startTranslationAnimator(float endY, int animDuration) {
        View rootView = findViewById(R.id.root_view);
        // Starts from the current translationY, so a new slide continues from wherever the root is
        // now.
        float startY = rootView.getTranslationY();
        ObjectAnimator tranAnimator = ObjectAnimator.ofFloat(rootView, "translationY", startY, endY);
        tranAnimator.setDuration(animDuration);
        tranAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The selection is read when the animation ends, so if the panel was selected
                // meanwhile the keyboard stays closed.
                if (!ivEmotion.isSelected()) showSoftInput();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        tranAnimator.start();
        return tranAnimator;
    }
}
