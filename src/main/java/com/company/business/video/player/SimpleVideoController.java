/*
 * Video player control overlay that draws two play buttons, two parallel seek bars with position
 * and duration text, and screen-lock and screen-mode buttons, switching between a small and a
 * full-screen layout. Callers push state in through setters for media info, position, buffer, play
 * state, screen mode and lock, and each setter redraws the parts it affects. Clicks and seek
 * gestures go back out through OnControlListener. Whenever the view becomes visible, a 5-second
 * hide timer is restarted on HideHandler, which hides the view unless a seek is in progress. A
 * HideType of End keeps the overlay hidden until reset() clears it.
 */
package com.company.business.video.player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.company.business.video.R;

import java.lang.ref.WeakReference;

public class SimpleVideoController extends RelativeLayout implements ViewAction, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Milliseconds for sendEmptyMessageDelayed: the overlay hides 5 seconds after it becomes
     * visible or a drag ends.
     */
    private static final int DELAY_TIME = 5000;  // 延时时间
    private static final int WHAT_HIDE = 0;  // 隐藏控制栏

    private MediaInfo mAliMediaInfo; // 视频信息
    private View mToolBar;  // 标题栏
    private View mVideoControl;  // 控制栏
    private ImageView ivScreenLock;
    private ImageView ivScreenMode;
    private View mSmallInfoBar;
    private View mLargeInfoBar;

    private ImageView ivPlaySmall;
    private ImageView ivPlayLarge;
    private SeekBar seekBarLarge;
    private SeekBar seekBarSmall;
    private TextView tvPositionSmall;
    private TextView tvPositionLarge;
    private TextView tvDurationSmall;
    private TextView tvDurationLarge;

    /**
     * Created during construction, so it uses the constructing thread's Looper, which is the UI
     * thread for views.
     */
    private HideHandler mHideHandler = new HideHandler(this);  // 延时隐藏控制栏的handler
    private PlayState mPlayState = PlayState.NotPlaying;  // 播放状态
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small; // 屏幕模式
    private boolean mScreenLocked = false; // 是否屏幕锁定
    /**
     * Buffered position drawn as secondary progress on both bars, in the same units as the media
     * duration used as the bar maximum.
     */
    private int mVideoBufferPosition;
    private int mVideoPosition = 0;
    /**
     * True while a seek bar is being dragged; it blocks position redraws in resetVideoControlBar
     * and the auto-hide in HideHandler.
     */
    private boolean isSeekBarTouching = false;

    private OnControlListener mOnControlListener;  // 监听控件回调
    /**
     * A null value means no hide has been recorded. End is sticky: hide() never overwrites it and
     * show() keeps the view gone, until reset() sets it back to null.
     */
    private HideType mHideType = null;

    public SimpleVideoController(Context context) {
        super(context);
        init(context);
    }

    public SimpleVideoController(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public SimpleVideoController(Context context, AttributeSet attr,
                                 int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view, caches the child views and routes every button and both
     * seek bars back to this class. It then draws the initial state; the field initializers have
     * already run, so mHideHandler and the default states exist here.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_simple_video_controller,
                this, true);

        mToolBar = findViewById(R.id.v_video_tool_bar);
        mVideoControl = findViewById(R.id.v_video_control);
        ivScreenLock = (ImageView) findViewById(R.id.iv_video_screen_lock);
        ivScreenMode = (ImageView) findViewById(R.id.iv_video_screen_mode);
        mSmallInfoBar = findViewById(R.id.v_video_toolbar_small);
        mLargeInfoBar = findViewById(R.id.v_video_toolbar_large);

        ivPlaySmall = (ImageView) findViewById(R.id.iv_video_play);
        ivPlayLarge = (ImageView) findViewById(R.id.iv_video_play_large);
        seekBarLarge = (SeekBar) findViewById(R.id.sb_video_large);
        seekBarSmall = (SeekBar) findViewById(R.id.sb_video_small);
        tvPositionSmall = (TextView) findViewById(R.id.tv_video_position_small);
        tvPositionLarge = (TextView) findViewById(R.id.tv_video_position_large);
        tvDurationSmall = (TextView) findViewById(R.id.tv_video_duration_small);
        tvDurationLarge = (TextView) findViewById(R.id.tv_video_duration_large);

        findViewById(R.id.ic_video_back).setOnClickListener(this);
        ivPlaySmall.setOnClickListener(this);
        ivPlayLarge.setOnClickListener(this);
        ivScreenLock.setOnClickListener(this);
        ivScreenMode.setOnClickListener(this);
        seekBarLarge.setOnSeekBarChangeListener(this);
        seekBarSmall.setOnSeekBarChangeListener(this);

        resetController();
    }

    // 设置监听控件回调
    public void setOnControlListener(OnControlListener onCoontrolListener) {
        // Only one listener is kept. With none set, clicks are ignored and seek events are not
        // forwarded.
        this.mOnControlListener = onCoontrolListener;
    }

    // 设置视频信息
    public void setMediaInfo(MediaInfo aliMediaInfo) {
        // Passing null makes the redraw set a maximum of 0 on both bars and show a duration of
        // formatMs(0).
        mAliMediaInfo = aliMediaInfo;
        resetVideoControlBar();
    }

    // 设置屏幕锁定状态
    public void setScreenLockStatus(boolean screenLockStatus) {
        // Locking hides both the tool bar and the control bar with INVISIBLE, which keeps their
        // layout space.
        mScreenLocked = screenLockStatus;
        setToolBar();
        resetControlBarVisible();
    }

    // 设置播放状态
    public void setPlayState(PlayState playState) {
        // The field is stored first, because the argument-free overload draws the icons from it.
        mPlayState = playState;
        setPlayState();
    }

    // 设置视频播放位置
    public void setVideoPosition(int position) {
        // During a drag, the stored value changes but the bars and text keep the user's value.
        mVideoPosition = position;
        resetVideoControlBar();
    }

    // 获取播放位置
    public int getVideoPosition() {
        return mVideoPosition;
    }

    // 设置播放屏幕大小
    @Override
    public void setScreenModeStatus(AliyunScreenMode screenModeStatus) {
        // A mode other than Full or Small leaves the bar layout as it was but still refreshes
        // durations and positions.
        mScreenMode = screenModeStatus;
        resetVideoControlBar();
    }

    // 设置隐藏类型
    public void setHideType(HideType hide) {
        mHideType = hide;
    }

    /**
     * Unless End is recorded, the state is redrawn before showing. The switch to VISIBLE then
     * reaches onVisibilityChanged, which restarts the auto-hide timer.
     */
    @Override
    public void show() {
        // 播放结束后一直为隐藏
        if (mHideType == HideType.End) {
            this.setVisibility(View.GONE);
        } else {
            resetController();
            this.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide(HideType hideType) {
        // 播放结束后一直为隐藏
        if (mHideType != HideType.End) {
            // When End is already set, the new type is dropped.
            mHideType = hideType;
        }
        this.setVisibility(View.GONE);
    }

    /**
     * Clears the media, position, play state, hide type and drag flag, then redraws. The buffer
     * position, screen mode, lock state, listener and current visibility are kept.
     */
    @Override
    public void reset() {
        mHideType = null;
        mAliMediaInfo = null;
        mVideoPosition = 0;
        mPlayState = PlayState.NotPlaying;
        isSeekBarTouching = false;
        resetController();
    }

    public void setVideoBufferPosition(int position) {
        mVideoBufferPosition = position;
        resetVideoControlBar();
    }

    /**
     * Both play buttons map to onClickPlay, so the listener decides whether that means play or
     * pause.
     */
    @Override
    public void onClick(View view) {
        if (mOnControlListener == null) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.ic_video_back) {
            mOnControlListener.onClickBack();
        } else if (id == R.id.iv_video_play || id == R.id.iv_video_play_large) {
            mOnControlListener.onClickPlay();
        } else if (id == R.id.iv_video_screen_lock) {
            mOnControlListener.onClickScreenLock();
        } else if (id == R.id.iv_video_screen_mode) {
            mOnControlListener.onClickScreenMode();
        }
    }

    /**
     *
     * 复位控制栏
     */
    private void resetController() {
        // Full redraw in this order: tool bar, play icons, info bars and progress, then control
        // bar visibility.
        setToolBar();
        setPlayState();
        resetVideoControlBar();
        resetControlBarVisible();
    }

    private void setToolBar() {
        boolean canShow = !mScreenLocked;
        if (mToolBar != null) {
            mToolBar.setVisibility(canShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Reads only mPlayState; the public overload stores a new value before calling this.
     */
    private void setPlayState() {
        if (mPlayState == PlayState.NotPlaying) {
            ivPlaySmall.setImageResource(R.drawable.alivc_playstate_play);
            ivPlayLarge.setImageResource(R.drawable.alivc_playstate_play);
        } else if (mPlayState == PlayState.Playing) {
            ivPlaySmall.setImageResource(R.drawable.alivc_playstate_pause);
            ivPlayLarge.setImageResource(R.drawable.alivc_playstate_pause);
        }
    }

    private void resetVideoControlBar() {
        // Full shows the large info bar and title holder and swaps the mode icon, and Small does
        // the reverse.
        if (mScreenMode == AliyunScreenMode.Full) {
            mSmallInfoBar.setVisibility(INVISIBLE);
            mLargeInfoBar.setVisibility(VISIBLE);
            ivScreenMode.setImageResource(R.drawable.alivc_screen_mode_small);
            findViewById(R.id.v_video_title_holder_large).setVisibility(VISIBLE); // 大模式下显示标题bar上的视频标题
        } else if (mScreenMode == AliyunScreenMode.Small) {
            mSmallInfoBar.setVisibility(VISIBLE);
            mLargeInfoBar.setVisibility(INVISIBLE);
            ivScreenMode.setImageResource(R.drawable.alivc_screen_mode_large);
            findViewById(R.id.v_video_title_holder_large).setVisibility(GONE); // 小模式下隐藏标题bar上的视频标题
        }
        // Both bars take the duration as their maximum, so progress maps straight to a media
        // position. For example, with a duration of 90000 and a position of 30000, each bar is one
        // third filled.
        if (mAliMediaInfo != null) {
            String duration = TimeFormater.formatMs(mAliMediaInfo.getDuration());
            tvDurationSmall.setText(duration);
            seekBarSmall.setMax(mAliMediaInfo.getDuration());
            tvDurationLarge.setText(duration);
            seekBarLarge.setMax(mAliMediaInfo.getDuration());
        } else {
            seekBarSmall.setMax(0);
            tvDurationSmall.setText(TimeFormater.formatMs(0));
            seekBarLarge.setMax(0);
            tvDurationLarge.setText(TimeFormater.formatMs(0));
        }
        // Skipped during a drag so incoming positions do not move the thumb under the finger;
        // while dragging, onProgressChanged writes the text instead.
        if (!isSeekBarTouching) {
            seekBarSmall.setSecondaryProgress(mVideoBufferPosition);
            seekBarSmall.setProgress(mVideoPosition);
            tvPositionSmall.setText(TimeFormater.formatMs(mVideoPosition));
            seekBarLarge.setSecondaryProgress(mVideoBufferPosition);
            seekBarLarge.setProgress(mVideoPosition);
            tvPositionLarge.setText(TimeFormater.formatMs(mVideoPosition));
        }
    }

    /**
     * The same lock rule as setToolBar, applied to the control bar.
     */
    private void resetControlBarVisible() {
        boolean canShow = !mScreenLocked;
        if (mVideoControl != null) {
            mVideoControl.setVisibility(canShow ? VISIBLE : INVISIBLE);
        }
    }

    // 视图显示或隐藏时响应
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also runs when an ancestor's visibility changes, so any change that makes the
        // overlay visible restarts the timer.
        if (visibility == VISIBLE) {
            hideDelayed();
        }
    }

    /**
     * Only user drags are handled. The setProgress calls in resetVideoControlBar arrive with
     * fromUser false and are ignored. Both text fields are written because either bar may be
     * dragged, but the other bar's thumb stays put until the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            final String position = TimeFormater.formatMs(progress);
            tvPositionLarge.setText(position);
            tvPositionSmall.setText(position);
            if (mOnControlListener != null) {
                mOnControlListener.onProgressChanged(progress);
            }
        }
    }

    /**
     * Cancels any pending hide so the overlay stays up while dragging; onSeekStart gets the
     * progress from before the move.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekBarTouching = true;
        mHideHandler.removeMessages(WHAT_HIDE);
        if (mOnControlListener != null) {
            mOnControlListener.onSeekStart(seekBar.getProgress());
        }
    }

    /**
     * The listener is told first, while isSeekBarTouching is still true, so a position pushed back
     * from within onSeekEnd does not redraw the bars. The flag is then cleared and a fresh
     * 5-second hide is scheduled.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOnControlListener != null) {
            mOnControlListener.onSeekEnd(seekBar.getProgress());
        }
        isSeekBarTouching = false;
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    /**
     * Removing pending messages first keeps at most one hide queued, so each call restarts the
     * full 5 seconds.
     */
    private void hideDelayed() {
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    /**
     * Holds the controller only through a weak reference, so a queued hide message does not keep
     * the view reachable.
     */
    private static class HideHandler extends Handler {
        private WeakReference<SimpleVideoController> controlViewWeakReference;

        public HideHandler(SimpleVideoController controlView) {
            controlViewWeakReference = new WeakReference<>(controlView);
        }

        /**
         * Hides with Normal, which hide() ignores if End is recorded. Nothing happens during a
         * drag, and onStopTrackingTouch schedules a new hide when the drag ends.
         */
        @Override
        public void handleMessage(Message msg) {
            SimpleVideoController controlView = controlViewWeakReference.get();
            if (controlView != null && !controlView.isSeekBarTouching) {
                controlView.hide(HideType.Normal);
            }
            super.handleMessage(msg);
        }
    }

    public enum PlayState {
        Playing,
        NotPlaying
    }

    /**
     * The seek callbacks pass seek bar progress, which is in duration units because each bar's
     * maximum is the media duration.
     */
    public interface OnControlListener {  // 控制栏回调

        // 点击
        void onClickBack();  // 返回

        void onClickScreenLock(); // 屏幕锁定

        void onClickPlay();

        void onClickScreenMode();

        void onSeekStart(int position);

        void onProgressChanged(int progress);

        void onSeekEnd(int position);
    }
}
