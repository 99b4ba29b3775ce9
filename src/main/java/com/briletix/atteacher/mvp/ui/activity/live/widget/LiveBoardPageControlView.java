/*
 * Shows a page counter and eight controls for a board of pages, and forwards every tap to one
 * PageControlListener. The constructor inflates the layout, wires all eight controls to onClick,
 * and computes the enabled state once. setPageIndex and disableDeviceInputs each store their input
 * and then recompute that state. Only the four navigation icons are ever enabled or disabled; the
 * undo, redo, create and delete buttons stay clickable whatever mDisabled or the page position is.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletix.faqs.student.R;

import java.util.Locale;

public class LiveBoardPageControlView extends LinearLayout implements View.OnClickListener {

    public LiveBoardPageControlView(Context context) {
        this(context, null);
    }

    public LiveBoardPageControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBoardPageControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_page_control, this);
        tvPage = findViewById(R.id.tv_page_count);
        ivStart = findViewById(R.id.iv_page_start);
        ivPrevious = findViewById(R.id.iv_page_previous);
        ivNext = findViewById(R.id.iv_page_next);
        ivEnd = findViewById(R.id.iv_page_end);
        // btnPrevious and btnNext get the same click listener below, so their undo and redo
        // branches in onClick fire on tap.
        btnPrevious = findViewById(R.id.btn_page_previous);
        btnNext = findViewById(R.id.btn_page_next);
        btnCreate = findViewById(R.id.btn_page_create);
        btnDelete = findViewById(R.id.btn_page_delete);
        ivStart.setOnClickListener(this);
        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivEnd.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        // Runs before any page is set: with mIndex and mCount both 0, isFirstPage (0 <= 0) and
        // isLastPage (0 >= -1) are both true, so the four navigation icons start disabled until
        // setPageIndex supplies real values.
        onDisableDeviceInputsChanged();
    }

    // 当前页码和总页数
    private int mIndex, mCount;

    // 是否禁止操作
    private boolean mDisabled;

    private TextView tvPage;
    private View ivStart, ivPrevious, ivNext, ivEnd;
    private View btnPrevious, btnNext, btnCreate, btnDelete;

    /**
     * 禁止设备输入
     */
    public void disableDeviceInputs(boolean disabled) {
        mDisabled = disabled;
        onDisableDeviceInputsChanged();
    }

    /**
     * Recomputes enabled state from all three fields, so callers must update mIndex, mCount or
     * mDisabled first. Start and previous follow the first-page test, and next and end follow the
     * last-page test. A single page (index 0, count 1) disables all four.
     */
    private void onDisableDeviceInputsChanged() {
        boolean isFirstPage = mIndex <= 0;
        boolean isLastPage = mIndex >= mCount - 1;
        ivStart.setEnabled(!mDisabled && !isFirstPage);
        ivPrevious.setEnabled(!mDisabled && !isFirstPage);
        ivNext.setEnabled(!mDisabled && !isLastPage);
        ivEnd.setEnabled(!mDisabled && !isLastPage);
    }

    /**
     * 设置页码
     */
    public void setPageIndex(int index, int count) {
        // index is zero-based while the label is one-based: setPageIndex(2, 5) shows "3/5" and,
        // when not disabled, enables all four icons since 2 is neither <= 0 nor >= 4;
        // setPageIndex(4, 5) disables next and end.
        mIndex = index;
        mCount = count;
        String text = String.format(Locale.getDefault(), "%d/%d", mIndex + 1, mCount);
        tvPage.setText(text);
        onDisableDeviceInputsChanged();
    }

    private PageControlListener mListener;

    @Override
    public void onClick(View v) {
        // Without a listener taps are dropped silently; the listener is read at tap time, so it
        // may be set any time after construction.
        if (mListener == null) return;
        int id = v.getId();
        if (id == R.id.iv_page_start) {
            mListener.toStart();
        } else if (id == R.id.iv_page_previous) {
            mListener.scenePreviousStep();
        } else if (id == R.id.iv_page_next) {
            mListener.sceneNextStep();
        } else if (id == R.id.iv_page_end) {
            mListener.toEnd();
        } else if (id == R.id.btn_page_previous) {
            mListener.undoScene();
        } else if (id == R.id.btn_page_next) {
            mListener.redoScene();
        } else if (id == R.id.btn_page_create) {
            mListener.insertScene();
        } else if (id == R.id.btn_page_delete) {
            mListener.removeScene();
        }
    }

    /**
     * Callbacks carry no arguments; this view only reports which control was tapped, so the
     * receiver must track the current page itself.
     */
    public interface PageControlListener {

        // 首页
        void toStart();

        // 下一步
        void sceneNextStep();

        // 上一步
        void scenePreviousStep();

        // 尾页
        void toEnd();

        // 撤消
        void undoScene();

        // 重做
        void redoScene();

        // 创建
        void insertScene();

        // 删除
        void removeScene();
    }

    /**
     * Replaces any earlier listener; passing null makes onClick ignore all taps.
     */
    public void setPageControlListener(PageControlListener listener) {
        this.mListener = listener;
    }
}
