/*
 * Shows a one-line text input pinned to the bottom of the activity and passes the trimmed text to
 * a listener when Send or Enter is pressed. show opens the soft keyboard. While the dialog is
 * started, it watches layout changes of the activity's content view and compares the visible frame
 * with the content bottom captured at construction to judge whether the keyboard is open. When the
 * keyboard goes from open to closed, the dialog dismisses itself, and dismiss resets that tracking
 * and hides the keyboard.
 */
package com.company.business.video.ui.player.danmaku;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.company.business.video.R;

public class VideoInputDialog extends Dialog implements View.OnClickListener, View.OnKeyListener,
        View.OnLayoutChangeListener, TextWatcher {

    public interface onInputListener{
        void onSendTextMessage(String message);
    }

    private final Activity mActivity;
    private final onInputListener mOnTextSendListener;
    private EditText mInputView;
    private TextView mSendView;

    private final InputMethodManager mInputMethodManager;

    private final View mDecorContentView;
    /**
     * Bottom of the content view at construction time, used as the reference for how far the
     * visible frame has shrunk.
     */
    private final int mScreenHeight;
    /**
     * Last measured shrink of the visible frame in pixels; a close is detected only after a value
     * above the threshold.
     */
    private int mLastDiff = 0;
    private final int mSoftKeyboardHeight;

    public VideoInputDialog(Activity activity, onInputListener onTextSendListener) {
        super(activity, R.style.BottomDialogStyle);
        mActivity = activity;
        mDecorContentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        mScreenHeight = mDecorContentView.getBottom();
        mOnTextSendListener = onTextSendListener;
        // A 50 dp threshold converted to pixels, which is 150 px at density 3; a shrink above it
        // counts as the keyboard being open.
        mSoftKeyboardHeight = (int) (50 * mActivity.getResources().getDisplayMetrics().density);
        mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mActivity, R.layout.dialog_video_input_layout, null);
        setContentView(view);

        mInputView = (EditText) findViewById(R.id.et_input_content);

        mSendView = (TextView) findViewById(R.id.tv_input_send);
        mSendView.setOnClickListener(this);

        mInputView.setOnKeyListener(this);
        mInputView.addTextChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        lp.height = (int) mActivity.getResources().getDimension(R.dimen.dp_50);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // Registered here and removed in onStop, so layout changes can only close the dialog while
        // it is started.
        mDecorContentView.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDecorContentView.removeOnLayoutChangeListener(this);
    }

    @Override
    public void show() {
        super.show();
        showSoftInput();
    }

    @Override
    public void dismiss() {
        // Reset so that the next show does not begin from a stale open-keyboard value and get
        // dismissed on its first layout.
        mLastDiff = 0;
        hideSoftInput();
        super.dismiss();
    }

    private void showSoftInput(){
        // mInputView is only set in onCreate, so a call before the dialog is created does nothing.
        if(mInputView != null){
            mInputView.requestFocus();
            mInputMethodManager.showSoftInput(mInputView, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInput() {
        if (mInputView.isFocusable()) {
            mInputMethodManager.showSoftInput(mInputView, InputMethodManager.SHOW_FORCED);
            mInputMethodManager.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
            mInputView.clearFocus();
        }
    }

    public String getInputContent(){
        return mInputView != null?mInputView.getText().toString().trim():null;
    }

    private void setSendEnabled(boolean enabled){
        mSendView.setEnabled(enabled);
    }

    /**
     * Animates the input panel from its current translationY to the target and opens the keyboard
     * when the animation ends; the animator is returned so a caller can cancel it.
     */
    private ObjectAnimator startTranslationAnimator(float endTranslationY, int duration) {
        View panel = findViewById(R.id.ll_input_panel);
        float translationY = panel.getTranslationY();
        ObjectAnimator tranAnimator = ObjectAnimator.ofFloat(panel,
                "translationY", translationY, endTranslationY);
        tranAnimator.setDuration(duration);
        tranAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //动画结束后软键盘自动展开
                showSoftInput();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        tranAnimator.start();
        return tranAnimator;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_input_send){
            onSendText();
        }
    }

    private void onSendText() {
        // The keyboard is hidden before the listener runs, and the text is left in the field.
        mInputMethodManager.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
        mInputView.clearFocus();
        if(mOnTextSendListener != null){
            mOnTextSendListener.onSendTextMessage(mInputView.getText().toString().trim());
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter is consumed on both down and up so it never reaches the field, but a send happens
        // only on down, giving one send per press.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                onSendText();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onLayoutChange(View view, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        changeSoftInputOnLayoutChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Send is enabled from the raw length, so text made only of whitespace enables it even
        // though the listener then receives an empty string after trimming.
        setSendEnabled(editable.length() > 0);
        int newline = editable.toString().indexOf('\n');
        // Pasted newlines are removed one at a time; each delete runs this watcher again until
        // no newline is left.
        if(newline >= 0){
            editable.delete(newline, newline + 1);
        }
    }

    //判断软键盘是否隐藏以做界面适配
    private void changeSoftInputOnLayoutChanged(){
        Rect frame = new Rect();
        mDecorContentView.getWindowVisibleDisplayFrame(frame);
        // diff is how far the visible frame's bottom sits above the captured bottom. With a 2000
        // px bottom, an open keyboard leaving the frame at 1200 gives 800, and closing it gives 0.
        // At a 150 px threshold the drop from 800 to 0 triggers dismiss, while a first reading
        // with mLastDiff at 0 does not.
        int diff = mScreenHeight - frame.bottom;
        //判断软键盘是否隐藏
        if (diff <= mSoftKeyboardHeight && mLastDiff > mSoftKeyboardHeight) {
            dismiss();
        }
        mLastDiff = diff;
    }
}
