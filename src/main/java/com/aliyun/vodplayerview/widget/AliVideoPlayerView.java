/*
 * Hosts an AliPlayer and stacks a video surface, a danmaku layer, a bottom control bar and a
 * centered error text in one layout. The view registers itself as the player's listener for
 * preparation, errors, state, completion, info, first frame and track changes. It updates its own
 * widgets first, then forwards each event to an optional page listener. Control-bar actions come
 * back through ControlView.OnControlActionListener and drive the player, and a vertical swipe on
 * the left half reports brightness values. A default-network callback lives between attach and
 * detach; onDestroy stops and releases the player.
 */
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.danmu.UIDanmakuView;
import com.aliyun.vodplayerview.view.more.SpeedValue;

/**
 * 点播播放器视图：画面、弹幕层、控制栏和错误提示，播放由 AliPlayer 完成。
 * 播放源为地址（setLocalSource）或播放授权（setAuthInfo）；进度通过 OnVideoPositionChangedListener
 * 报告，监听返回 true 表示已处理（例如付费视频试看结束暂停），进度条不再前进。
 */
public class AliVideoPlayerView extends RelativeLayout implements
        IPlayer.OnPreparedListener,
        IPlayer.OnErrorListener,
        IPlayer.OnStateChangedListener,
        IPlayer.OnCompletionListener,
        IPlayer.OnInfoListener,
        IPlayer.OnRenderingStartListener,
        IPlayer.OnTrackChangedListener,
        SurfaceHolder.Callback,
        ControlView.OnControlActionListener {

    /** 控制栏主题色 */
    public enum Theme {
        /**
         * ARGB colors that setTheme hands to the control bar.
         */
        Blue(0xFF2196F3), Green(0xFF4CAF50), Orange(0xFFFF9800), Red(0xFFF44336);

        private final int mColor;

        Theme(int color) {
            mColor = color;
        }
    }

    /** 点击来源 */
    public enum PlayViewType {
        /**
         * Sent with onDownload when the control bar's download action fires.
         */
        Download
    }

    public interface NetConnectedListener {
        /**
         * Called with true only when a network returns after a recorded loss.
         */
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnPlayerViewClickListener {
        void onDownload(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    /**
     * Called from onInfo for playback progress with fromUser false, and from onSeekEnd with the
     * drag target and fromUser true.
     */
    public interface OnVideoPositionChangedListener {
        /**
         * @return true 表示已处理，本次进度不再显示
         */
        boolean onPositionChanged(long currentPosition, long duration, boolean fromUser);
    }

    /**
     * Network callbacks are posted here so listener calls and mNetLost stay on the main thread;
     * onDestroy drops any pending posts.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AliPlayer mAliPlayer;
    private UIDanmakuView mDanmakuView;
    private ControlView mControlView;
    private TextView mTipsView;
    private GestureDetector mGestureDetector;

    /**
     * Last state reported by onStateChanged. onStop and onPlayStateClick read it to choose between
     * pause and start.
     */
    private int mPlayerState = IPlayer.idle;
    /**
     * Last position from a CurrentPosition info event or from an accepted seek. It is reset to 0
     * whenever a new source is prepared.
     */
    private long mCurrentPosition;
    private boolean mAutoPlay;
    /**
     * True only when onStop paused a playing video, so onResume restarts just that case and leaves
     * a pause made by the user alone.
     */
    private boolean mPausedByStop;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    /**
     * Base value for the swipe. The gesture only reports a new value, so successive steps build on
     * each other only if the page feeds that value back through setScreenBrightness.
     */
    private int mScreenBrightness;
    private float mCurrentSpeed = SpeedValue.One.getSpeed();
    private float mCurrentVolume = 1.0f;

    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private NetConnectedListener mNetConnectedListener;
    private OnVideoPositionChangedListener mOnPositionChangedListener;
    private OnChangeQualityListener mOnChangeQualityListener;
    private OnStoppedListener mOnStoppedListener;
    private OnPlayerViewClickListener mOnPlayerViewClickListener;
    private OnTimeExpiredErrorListener mOnTimeExpiredErrorListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    /**
     * Non-null while a callback is registered; the attach guard uses it to avoid registering
     * twice.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    /**
     * Lets onAvailable tell a reconnect apart from the first network report after registration.
     */
    private boolean mNetLost;

    public AliVideoPlayerView(Context context) {
        super(context);
        initVideoView(context);
    }

    public AliVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public AliVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    /**
     * Children are added bottom to top, so later ones draw above earlier ones: the surface, the
     * danmaku layer, the control bar pinned to the bottom, then the centered tip text on top.
     */
    private void initVideoView(Context context) {
        setBackgroundColor(Color.BLACK);
        mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        mAliPlayer.setOnPreparedListener(this);
        mAliPlayer.setOnErrorListener(this);
        mAliPlayer.setOnStateChangedListener(this);
        mAliPlayer.setOnCompletionListener(this);
        mAliPlayer.setOnInfoListener(this);
        mAliPlayer.setOnRenderingStartListener(this);
        mAliPlayer.setOnTrackChangedListener(this);

        SurfaceView surfaceView = new SurfaceView(context.getApplicationContext());
        // The surface callbacks further down attach and detach the player's display, so video
        // renders only once the surface exists.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mDanmakuView = new UIDanmakuView(context);
        addView(mDanmakuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mControlView = new ControlView(context);
        mControlView.setOnControlActionListener(this);
        LayoutParams controlParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controlParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlView, controlParams);

        mTipsView = new TextView(context);
        mTipsView.setTextColor(Color.WHITE);
        mTipsView.setGravity(Gravity.CENTER);
        mTipsView.setVisibility(GONE);
        LayoutParams tipsParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsParams.addRule(CENTER_IN_PARENT);
        addView(mTipsView, tipsParams);

        // 左半屏上下滑动调节亮度
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so the view keeps
                // receiving the move events that produce onScroll.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Ignores swipes that start on the right half. The height check avoids a division
                // by zero before layout.
                if (e1 == null || e1.getX() > getWidth() / 2f || getHeight() == 0) {
                    return false;
                }
                // distanceY is positive when the finger moves up, which raises brightness, and a
                // full-height swipe spans 255. With height 1000, base 100 and distanceY 100,
                // 100*255/1000 = 25.5 truncates to 25, giving 125.
                int brightness = mScreenBrightness + (int) (distanceY * 255 / getHeight());
                // Clamps to 0..255, so a large upward swipe from 250 yields 255.
                brightness = Math.max(0, Math.min(255, brightness));
                // Unchanged values, such as those stuck at a clamp limit, are not reported.
                if (brightness != mScreenBrightness && mOnScreenBrightnessListener != null) {
                    mOnScreenBrightnessListener.onScreenBrightness(brightness);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public UIDanmakuView getDanmakuView() {
        return mDanmakuView;
    }

    public void setTitleText(String title) {
        mControlView.setTitle(title);
    }

    /**
     * 边播边缓存
     *
     * @param maxDuration 单个视频可缓存的最长时长（秒）
     * @param maxSize     缓存目录的最大空间（MB）
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.mEnable = enable;
        cacheConfig.mDir = saveDir;
        cacheConfig.mMaxDurationS = maxDuration;
        // The player config stores megabytes as an int, so the long is narrowed here.
        cacheConfig.mMaxSizeMB = (int) maxSize;
        mAliPlayer.setCacheConfig(cacheConfig);
    }

    public void setTheme(Theme theme) {
        mControlView.setThemeColor(theme.mColor);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        mAliPlayer.setAutoPlay(autoPlay);
    }

    public void enableNativeLog() {
        mAliPlayer.enableLog(true);
    }

    public PlayerConfig getPlayerConfig() {
        return mAliPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mAliPlayer.setConfig(playerConfig);
    }

    /**
     * 以地址播放
     */
    public void setLocalSource(UrlSource urlSource) {
        prepareSource(urlSource);
    }

    /**
     * 以播放授权播放
     */
    public void setAuthInfo(VidAuth vidAuth) {
        prepareSource(vidAuth);
    }

    /**
     * Shared by both source setters. It clears the error text and the cached position, stops
     * whatever is playing, sets the new source, then prepares; onPrepared fires when the player is
     * ready. Any source that is not a UrlSource is cast to VidAuth.
     */
    private void prepareSource(Object source) {
        mTipsView.setVisibility(GONE);
        mCurrentPosition = 0;
        mAliPlayer.stop();
        if (source instanceof UrlSource) {
            mAliPlayer.setDataSource((UrlSource) source);
        } else {
            mAliPlayer.setDataSource((VidAuth) source);
        }
        mAliPlayer.prepare();
    }

    public void start() {
        mAliPlayer.start();
    }

    public void pause() {
        mAliPlayer.pause();
    }

    /**
     * Returns the value cached by onInfo or onSeekEnd rather than querying the player.
     */
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    public long getDuration() {
        return mAliPlayer.getDuration();
    }

    public AliyunScreenMode getScreenMode() {
        return mScreenMode;
    }

    public void changeSpeed(SpeedValue speedValue) {
        mCurrentSpeed = speedValue.getSpeed();
        // The speed is kept so getCurrentSpeed can answer without asking the player.
        mAliPlayer.setSpeed(mCurrentSpeed);
    }

    public float getCurrentSpeed() {
        return mCurrentSpeed;
    }

    /** 音量 0~1 */
    public void setCurrentVolume(float volume) {
        // Stored and forwarded as given; no range check happens here.
        mCurrentVolume = volume;
        mAliPlayer.setVolume(volume);
    }

    public float getCurrentVolume() {
        return mCurrentVolume;
    }

    /** 亮度 0~255 */
    public void setScreenBrightness(int brightness) {
        // Only stored. It changes no window setting and serves as the base value for the left-half
        // swipe.
        mScreenBrightness = brightness;
    }

    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    public void setDanmukuState(boolean open) {
        mControlView.setDanmakuState(open);
    }

    /**
     * 未购买的付费视频在控制栏显示价格（点击购买）
     */
    public void setVideoPrice(boolean unBuy, int price) {
        mControlView.setVideoPrice(unBuy, price);
    }

    /**
     * 显示错误提示
     */
    public void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {
        // For code 5 and message "failed" the text reads failed(5). It stays visible until
        // prepareSource or onPrepared hides it.
        mTipsView.setText(errorMsg + "(" + errorCode + ")");
        mTipsView.setVisibility(VISIBLE);
    }

    public void onResume() {
        // Restarts only when onStop did the pausing, and clears the flag so a second resume does
        // nothing.
        if (mPausedByStop) {
            mPausedByStop = false;
            start();
        }
    }

    public void onStop() {
        // Only a started player is paused and flagged; a player the user already paused stays
        // unflagged.
        if (mPlayerState == IPlayer.started) {
            mPausedByStop = true;
            pause();
        }
    }

    public void onDestroy() {
        // Pending network posts are dropped first so none reach the listeners after release.
        mMainHandler.removeCallbacksAndMessages(null);
        mAliPlayer.stop();
        mAliPlayer.release();
    }

    /**
     * 全屏时返回键先退出全屏
     *
     * @return false 表示按键已由播放器处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen returns to small screen and returns false. Every other key,
        // including back in small screen, returns true without any action.
        if (keyCode == KeyEvent.KEYCODE_BACK && mScreenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    /**
     * Updates the field and the control bar first. It then asks the hosting activity, if one is
     * found, for sensor landscape in full screen or portrait otherwise.
     */
    private void changeScreenMode(AliyunScreenMode mode) {
        mScreenMode = mode;
        mControlView.setScreenMode(mode == AliyunScreenMode.Full);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(mode == AliyunScreenMode.Full ?
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity appears. It returns null when the chain
        // ends without one, and changeScreenMode then skips the orientation request.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /*
     * ==================== 监听设置 ====================
     */

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnPositionChangedListener(OnVideoPositionChangedListener listener) {
        mOnPositionChangedListener = listener;
    }

    public void setOnMenuClickListener(ControlView.OnMenuClickListener listener) {
        mControlView.setOnMenuClickListener(listener);
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        mOnChangeQualityListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        mOnPlayerViewClickListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOnTimeExpiredErrorListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        mControlView.setOnShowMoreClickListener(listener);
    }

    public void setOnDanmakuClickListener(ControlView.OnDanmakuClickListener listener) {
        mControlView.setOnDanmakuClickListener(listener);
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    /*
     * ==================== 网络状态 ====================
     */

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns early when no ConnectivityManager exists or a callback is already registered, so
        // re-attaching does not register twice.
        if (manager == null || mNetworkCallback != null) {
            return;
        }
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mMainHandler.post(() -> {
                    // registerDefaultNetworkCallback reports the current network right away while
                    // mNetLost is still false. Only a network that returns after onLost triggers
                    // onReNetConnected(true).
                    if (mNetLost && mNetConnectedListener != null) {
                        mNetConnectedListener.onReNetConnected(true);
                    }
                    mNetLost = false;
                });
            }

            @Override
            public void onLost(Network network) {
                mMainHandler.post(() -> {
                    // Set before the listener runs so the next onAvailable reports a reconnect.
                    mNetLost = true;
                    if (mNetConnectedListener != null) {
                        mNetConnectedListener.onNetUnConnected();
                    }
                });
            }
        };
        manager.registerDefaultNetworkCallback(mNetworkCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null && mNetworkCallback != null) {
            manager.unregisterNetworkCallback(mNetworkCallback);
        }
        // Cleared so the next attach registers a fresh callback.
        mNetworkCallback = null;
    }

    /*
     * ==================== 播放器回调 ====================
     */

    @Override
    public void onPrepared() {
        mTipsView.setVisibility(GONE);
        // Resets the control bar to position 0 of the new duration before the page hears about
        // preparation.
        mControlView.setProgress(0, getDuration());
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // For the two expired-auth codes, a set listener is told and no error text appears.
        // Without that listener, these codes fall through to the error text like any other code.
        ErrorCode code = errorInfo.getCode();
        // 授权过期：由页面重新取得授权后再播放
        if ((code == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED || code == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME)
                && mOnTimeExpiredErrorListener != null) {
            mOnTimeExpiredErrorListener.onTimeExpiredError();
            return;
        }
        showErrorTipView(code.getValue(), "", errorInfo.getMsg());
    }

    @Override
    public void onStateChanged(int newState) {
        mPlayerState = newState;
        // Only the started state shows as playing; a stopped state also notifies the page.
        mControlView.setPlayState(newState == IPlayer.started);
        if (newState == IPlayer.stopped && mOnStoppedListener != null) {
            mOnStoppedListener.onStop();
        }
    }

    @Override
    public void onCompletion() {
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            // The cached position is updated even when the page's listener consumes the event;
            // only the control bar update is skipped.
            mCurrentPosition = infoBean.getExtraValue();
            long duration = getDuration();
            if (mOnPositionChangedListener != null
                    && mOnPositionChangedListener.onPositionChanged(mCurrentPosition, duration, false)) {
                return;
            }
            mControlView.setProgress(mCurrentPosition, duration);
        }
    }

    @Override
    public void onRenderingStart() {
        if (mOnFirstFrameStartListener != null) {
            mOnFirstFrameStartListener.onRenderingStart();
        }
    }

    @Override
    public void onChangedSuccess(TrackInfo trackInfo) {
        if (mOnChangeQualityListener != null) {
            // Reports the VOD definition of the track the player switched to.
            mOnChangeQualityListener.onChangeQualitySuccess(trackInfo.getVodDefinition());
        }
    }

    @Override
    public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        if (mOnChangeQualityListener != null) {
            mOnChangeQualityListener.onChangeQualityFail(errorInfo.getCode().getValue(), errorInfo.getMsg());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Binds the player to the new surface and redraws the current frame.
        mAliPlayer.setDisplay(holder);
        mAliPlayer.redraw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mAliPlayer.redraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Unbinds the surface so the player no longer renders into it.
        mAliPlayer.setDisplay(null);
    }

    /*
     * ==================== 控制栏操作 ====================
     */

    @Override
    public void onPlayStateClick() {
        // Any state other than started, including paused, prepared or completed, leads to start.
        if (mPlayerState == IPlayer.started) {
            pause();
        } else {
            start();
        }
    }

    @Override
    public void onSeekEnd(int position) {
        // 拖动到的位置先交给页面判断（例如超出试看时长），页面已处理则不跳转
        if (mOnPositionChangedListener != null
                && mOnPositionChangedListener.onPositionChanged(position, getDuration(), true)) {
            return;
        }
        // Only an accepted seek updates the cache and the player; the int position widens to long
        // for seekTo.
        mCurrentPosition = position;
        mAliPlayer.seekTo(position);
    }

    @Override
    public void onDownloadClick() {
        if (mOnPlayerViewClickListener != null) {
            mOnPlayerViewClickListener.onDownload(mScreenMode, PlayViewType.Download);
        }
    }

    @Override
    public void onScreenModeClick() {
        // Toggles between the two modes, and changeScreenMode flips the orientation along with it.
        changeScreenMode(mScreenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full);
    }
}
