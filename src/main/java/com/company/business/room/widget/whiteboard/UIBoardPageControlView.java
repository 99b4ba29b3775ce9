/*
 * Shows a page counter and six navigation buttons and forwards each click to one
 * PageControlListener method. setPageIndex and disableOperations both store state and then
 * recompute which buttons are enabled. Start and previous need a page before the current one, and
 * next and end need one after it. The two PPT step buttons depend only on the disabled flag.
 */
package com.company.business.room.widget.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.business.room.R;

import java.util.Locale;

/**
 * 教室界面
 *
 */

public class UIBoardPageControlView extends LinearLayout implements View.OnClickListener {

    private TextView tvPage;
    private View ivStart;
    private View ivPrevious;
    private View ivNext;
    private View ivEnd;
    private View btnPrevious;
    private View btnNext;

    public interface PageControlListener {

        void toStart();

        void toEnd();

        void toPrevious();

        void toNext();

        void pptPrevious();

        void pptNext();

    }

    private boolean mDisabled;
    private int mIndex, mCount;
    private PageControlListener mListener;

    public UIBoardPageControlView(Context context) {
        this(context, null);
    }

    public UIBoardPageControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIBoardPageControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_page_control, this);
        tvPage = findViewById(R.id.tv_page_count);
        ivStart = findViewById(R.id.iv_page_start);
        ivPrevious = findViewById(R.id.iv_page_previous);
        ivNext = findViewById(R.id.iv_page_next);
        ivEnd = findViewById(R.id.iv_page_end);
        btnPrevious = findViewById(R.id.btn_page_previous);
        btnNext = findViewById(R.id.btn_page_next);
        ivStart.setOnClickListener(this);
        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivEnd.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // Index and count are both 0 here, so the four page buttons start disabled until
        // setPageIndex is called.
        onDisableDeviceInputsChanged();
    }

    public void disableOperations(boolean disable) {
        mDisabled = disable;
        onDisableDeviceInputsChanged();
    }

    private void onDisableDeviceInputsChanged() {
        boolean isStart = mIndex <= 0;
        // For example, index 0 of 5 disables start and previous, and index 4 of 5 disables next
        // and end. A count of 0 or 1 disables all four.
        boolean isEnd = mIndex >= mCount - 1;
        ivStart.setEnabled(!mDisabled && !isStart);
        ivPrevious.setEnabled(!mDisabled && !isStart);
        ivNext.setEnabled(!mDisabled && !isEnd);
        ivEnd.setEnabled(!mDisabled && !isEnd);
        btnPrevious.setEnabled(!mDisabled);
        btnNext.setEnabled(!mDisabled);
    }

    public void setPageIndex(int index, int count) {
        mIndex = index;
        mCount = count;
        // index is zero-based but shown one-based, so index 1 of 5 reads "2/5".
        tvPage.setText(String.format(Locale.getDefault(), "%d/%d",index + 1, count));
        onDisableDeviceInputsChanged();
    }

    @Override
    public void onClick(View v) {
        // The disabled flag is not checked here. The buttons it blocks are disabled views, which
        // do not deliver clicks.
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_page_start) {
            mListener.toStart();
        } else if (id == R.id.iv_page_previous) {
            mListener.toPrevious();
        } else if (id == R.id.iv_page_next) {
            mListener.toNext();
        } else if (id == R.id.iv_page_end) {
            mListener.toEnd();
        } else if (id == R.id.btn_page_previous) {
            mListener.pptPrevious();
        } else if (id == R.id.btn_page_next) {
            mListener.pptNext();
        }
    }

    public void setPageControlListener(PageControlListener listener) {
        mListener = listener;
    }

}
