/*
 * A bar of class controls that turns clicks on the start, stop, expand-board and close-board views
 * into calls on a MediaControlCallback. It starts hidden. startMediaController shows it and uses
 * the role to decide whether the broadcaster-only buttons appear. startClassWithController starts
 * the timer and replaces start with stop. Board expansion is reported with the timer's relative
 * duration, while the bar's own expanded state changes only through setWhiteViewMode.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.company.business.room.widget.video.UIVideoTimeView;
import com.briletix.faqs.student.R;

public class LiveOne2OneMediaControl extends FrameLayout implements View.OnClickListener {
    protected View mStartClassView, mExpandWhiteView, mCloseWhiteView;
    protected View mStopClassView;

    private boolean isBroadcaster;
    /**
     * Holds the board state last set through setWhiteViewMode, not the last click.
     */
    protected boolean isWhiteboardExpand = false;
    protected UIVideoTimeView mTimeView;
    private MediaControlCallback mControlCallback;

    public LiveOne2OneMediaControl(Context context) {
        super(context);
        init(context);
    }

    public LiveOne2OneMediaControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveOne2OneMediaControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each view is looked up and wired here, so the layout must contain all five ids. The bar
     * stays GONE until startMediaController runs.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_live_one_2_one_control, this);

        mTimeView = findViewById(R.id.tv_live_time);
        mStartClassView = findViewById(R.id.ll_start_class);
        mStopClassView = findViewById(R.id.ll_stop_class);
        mExpandWhiteView = findViewById(R.id.tv_live_expand_white);
        mCloseWhiteView = findViewById(R.id.tv_live_close_white);

        mStartClassView.setOnClickListener(this);
        mStopClassView.setOnClickListener(this);
        mCloseWhiteView.setOnClickListener(this);
        mExpandWhiteView.setOnClickListener(this);

        setVisibility(GONE);
    }

    public void setControlCallback(MediaControlCallback listener) {
        mControlCallback = listener;
    }

    /**
     * Only role 102 shows the start and expand buttons; other roles see the bar and timer without
     * them.
     */
    public void startMediaController(int userRole) {
        // role 102 is the broadcaster
        isBroadcaster = userRole == 102;

        setVisibility(VISIBLE);
        mStartClassView.setVisibility(isBroadcaster ? VISIBLE : GONE);
        mExpandWhiteView.setVisibility(isBroadcaster ? VISIBLE : GONE);

        setControllerViewMode(isWhiteboardExpand);
    }

    /**
     * The timer runs for every role, but only the broadcaster gets the stop button in place of
     * start.
     */
    public void startClassWithController() {
        mTimeView.start();
        if (isBroadcaster) {
            mStartClassView.setVisibility(GONE);
            mStopClassView.setVisibility(VISIBLE);
        }
    }

    /**
     * Skips the update when the state is unchanged.
     */
    public void setWhiteViewMode(boolean isExpand) {
        if (this.isWhiteboardExpand != isExpand) {
            this.isWhiteboardExpand = isExpand;
            setControllerViewMode(isExpand);
        }
    }

    /**
     * The bar does not switch its own buttons here; they change only when the host later calls
     * setWhiteViewMode.
     */
    protected void expandWhiteboard(boolean isExpand) {
        if (null != mControlCallback) {
            mControlCallback.expandWhiteboard(isExpand, mTimeView.getRelativeDuration());
        }
    }

    /**
     * For non-broadcasters both board buttons keep whatever visibility they already had.
     */
    protected void setControllerViewMode(boolean isExpend) {
        if (isBroadcaster) {
            mExpandWhiteView.setVisibility(isExpend ? GONE : VISIBLE);
            mCloseWhiteView.setVisibility(isExpend ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // With no callback set, start and stop clicks do nothing.
        switch (view.getId()) {
            case R.id.ll_start_class:
                if (null != mControlCallback) {
                    mControlCallback.startClass();
                }
                break;
            case R.id.ll_stop_class:
                if (null != mControlCallback) {
                    mControlCallback.stopClass();
                }
                break;
            case R.id.tv_live_expand_white:
                expandWhiteboard(true);
                break;
            case R.id.tv_live_close_white:
                expandWhiteboard(false);
                break;
        }
    }

    /**
     * Implemented by the host to act on the bar's clicks; duration is the class timer's relative
     * time at the moment of the click.
     */
    public interface MediaControlCallback {
        boolean expandWhiteboard(boolean isExpend, long duration);

        void startClass();

        void stopClass();
    }

}
