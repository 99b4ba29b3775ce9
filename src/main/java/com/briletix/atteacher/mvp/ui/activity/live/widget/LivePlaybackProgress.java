/*
 * Builds a playback control bar with a play/pause toggle, a seek bar and current/total time
 * labels, and reports user actions to a VideoCallback. The click and seek listeners are wired only
 * in setVideoCallback, so nothing responds to touch until it has been called. A tap on the empty
 * area shows or hides the bar. A bar that has been shown hides itself after 10 seconds through
 * mUpdateDismissRunnable, unless it is tapped again. While the user drags, mUserIsSeeking is true,
 * and isUserIsSeeking exposes it so a caller can tell a drag apart from playback updates pushed
 * through setVideoPosition.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briletix.faqs.student.R;

/**
 * 直播进度
 *
 */
public class LivePlaybackProgress extends FrameLayout implements View.OnClickListener {

    /**
     * Controller bar that taps on the empty area show and hide, and that the delayed runnable
     * hides.
     */
    private View mProgressView;

    /**
     * Selected means playing; init starts it selected, and onClickPause and setPlayState change
     * it.
     */
    private ImageView mPauseView;

    private SeekBar mSeekBar;

    private TextView mCurrentTimeView;

    private TextView mDurationView;

    private VideoCallback mVideoCallback;

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    protected boolean mUserIsSeeking;

    public LivePlaybackProgress(Context context) {
        super(context);
        init(context);
    }

    public LivePlaybackProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePlaybackProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View progress = inflate(context, R.layout.live_palybak_progress, this);
        mProgressView = progress.findViewById(R.id.ll_video_progress);
        mCurrentTimeView = progress.findViewById(R.id.tv_video_current_time);
        mDurationView = progress.findViewById(R.id.tv_video_duration);
        mPauseView = progress.findViewById(R.id.iv_video_play_state);
        mSeekBar = progress.findViewById(R.id.player_seek_bar);
        mPauseView.setSelected(true); // 默认是播放状态
    }

    /**
     * Registers the click listener on the play button and on the empty view, and sets the seek
     * listener; calling it again replaces each listener. The seek listener uses the videoCallback
     * argument it captured, while clicks read the mVideoCallback field.
     */
    public void setVideoCallback(VideoCallback videoCallback) {
        mVideoCallback = videoCallback;
        mPauseView.setOnClickListener(this);
        findViewById(R.id.video_empty_view).setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the last progress moved by the user. If the user never moves the thumb, a drag
            // reports the progress the thumb had when the touch started.
            int userSelectedPosition = 0;

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mUserIsSeeking = true;
                // Seeds the result with the thumb position at touch start, so a touch without
                // movement reports that position rather than 0 or a value left from an earlier
                // drag.
                userSelectedPosition = seekBar.getProgress();
                if (videoCallback != null) {
                    videoCallback.onStartTrackingTouch(true);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only moves made by the user are kept; progress set through setVideoPosition
                    // during a drag arrives with fromUser false and is ignored.
                    userSelectedPosition = progress;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mUserIsSeeking = false;
                if (videoCallback != null) {
                    videoCallback.onStopTrackingTouch(seekBar, userSelectedPosition);
                }
            }
        });
    }

    /**
     * Turns milliseconds into a percentage of the duration for the seek bar, e.g. 30000 of 120000
     * gives 0.25 and progress 25, then formats both times.
     */
    public void setVideoPosition(long currentPosition, long duration) {
        double currentProgress = (float) currentPosition / (float) duration;
        double progress = 100 * currentProgress;
        mSeekBar.setProgress((int) progress);
        mCurrentTimeView.setText(formatVideoTime(currentPosition));
        mDurationView.setText(formatVideoTime(duration));
    }

    public boolean isUserIsSeeking() {
        return mUserIsSeeking;
    }

    public void setPlayState(boolean state) {
        mPauseView.setSelected(state);
    }

    /**
     * Renders milliseconds as zero-padded minutes and seconds with no hour field, e.g. 125000
     * gives 02:05 and 3725000 gives 62:05.
     */
    private String formatVideoTime(long time) {
        long minute = (time / 1000) / 60;
        long sec = (time / 1000) % 60;
        return String.format("%s:%s", minute >= 10 ? minute : "0" + minute, sec >= 10 ? sec : "0" + sec);
    }

    /**
     * Cancels a pending auto-hide posted by onClickEmpty.
     */
    public void destroyProgress() {
        if (mPauseView != null) {
            mPauseView.removeCallbacks(mUpdateDismissRunnable);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the two views registered in setVideoCallback reach this
        // method.
        int id = v.getId();
        if (id == R.id.video_empty_view) {
            onClickEmpty();
        } else if (id == R.id.iv_video_play_state) {
            onClickPause();
        }
    }

// ---------------------------------------------------------------------------------------------------------------------
// 视频相关
// ---------------------------------------------------------------------------------------------------------------------

    private void onClickEmpty() {
        // Does nothing unless a callback is set and its enableController returns true.
        if (!(mVideoCallback != null && mVideoCallback.enableController())) return;

        // 如果视频控制布局正在显示，则隐藏它并取消10秒的自动隐藏
        // 如果视频控制布局没有在显示，则让它显示 重新开始 10 秒的自动隐藏倒计时
        if (mProgressView.getVisibility() == VISIBLE) {
            mProgressView.setVisibility(GONE);
            // A bar hidden by hand must not keep a hide pending.
            mProgressView.removeCallbacks(mUpdateDismissRunnable);
        } else {
            mProgressView.setVisibility(VISIBLE);
            // Removing before posting makes repeated taps restart the 10-second countdown instead
            // of queuing several hides.
            mProgressView.removeCallbacks(mUpdateDismissRunnable);
            mProgressView.postDelayed(mUpdateDismissRunnable, 10 * 1000);
        }
    }

    protected void onClickPause() {
        // The new state is passed to changeVideoState, where true means playing.
        boolean selected = !mPauseView.isSelected(); // 如果当前是选中状态则切换到不选中状态，反之亦然
        mPauseView.setSelected(selected);
        if (mVideoCallback != null)
            mVideoCallback.changeVideoState(selected);
    }

    private Runnable mUpdateDismissRunnable = new Runnable() {
        @Override
        public void run() {
            mProgressView.setVisibility(GONE);
        }
    };

// ---------------------------------------------------------------------------------------------------------------------
// 内部类
// ---------------------------------------------------------------------------------------------------------------------

    public interface VideoCallback {

        /**
         * 滚动条拖动结束
         *
         * @param seekBar  seekBar 可借此对比是否回放进度条
         * @param progress 拖动结果
         */
        void onStopTrackingTouch(SeekBar seekBar, int progress);

        /**
         * 当拖动进度条开始
         *
         * @param start 正常情况下都为 true.
         */
        void onStartTrackingTouch(boolean start);

        /**
         * 是否允许点击空视图显示 VideoController
         *
         * @return 返回 true 正常处理逻辑。返回 false 则不处理。
         */
        boolean enableController();

        /**
         * 改变当前播放状态
         *
         * @param isSelected true正在播放 false暂停播放
         */
        void changeVideoState(boolean isSelected);
    }

}
