// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

/**
 * A player without a playback engine: it keeps its source and settings, and prepare() reports
 * through the listeners that nothing can be played (state error, then onError). It never
 * reaches prepared, so start, pause and seek have nothing to act on.
 */
public class AliPlayer implements IPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerConfig mConfig = new PlayerConfig();
    private Object mSource;
    private int mState = idle;
    private OnErrorListener mOnErrorListener;
    private OnStateChangedListener mOnStateChangedListener;

    AliPlayer() {
    }

    public void setDataSource(Object source) {
        mSource = source;
        setState(initalized);
    }

    /**
     * Unlike the SDK, which loads the source and calls onPrepared, this never prepares. A source
     * that is replaced or released before the posted error runs drops that error.
     */
    public void prepare() {
        final Object source = mSource;
        mHandler.post(() -> {
            if (source == null || source != mSource) {
                return;
            }
            setState(error);
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_NO_ENGINE,
                        "No video playback engine is available on this device"));
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
        if (mState != idle) {
            setState(stopped);
        }
    }

    public void seekTo(long position) {
    }

    public void seekTo(long position, SeekMode mode) {
    }

    public void release() {
        mSource = null;
        mHandler.removeCallbacksAndMessages(null);
        mOnErrorListener = null;
        mOnStateChangedListener = null;
    }

    /**
     * Always 0 here, while the SDK gives the prepared media's length in milliseconds.
     */
    public long getDuration() {
        return 0;
    }

    /** Null: no media has been prepared. */
    public MediaInfo getMediaInfo() {
        return null;
    }

    public PlayerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void redraw() {
    }

    public void enableLog(boolean enable) {
    }

    /**
     * This setter and the empty-bodied setters after it are ignored here, while the SDK applies
     * them to playback.
     */
    public void setAutoPlay(boolean autoPlay) {
    }

    public void setSpeed(float speed) {
    }

    public void setVolume(float volume) {
    }

    public void setCacheConfig(com.aliyun.player.nativeclass.CacheConfig config) {
    }

    public void setLoop(boolean loop) {
    }

    public void setScaleMode(ScaleMode mode) {
    }

    public void setMirrorMode(MirrorMode mode) {
    }

    public void setRotateMode(RotateMode mode) {
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        mOnStateChangedListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
    }

    public void setOnCompletionListener(OnCompletionListener l) {
    }

    public void setOnInfoListener(OnInfoListener l) {
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
    }

    public void setOnTrackChangedListener(OnTrackChangedListener l) {
    }

    public void setOnTrackReadyListener(OnTrackReadyListener l) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    private void setState(int state) {
        mState = state;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onStateChanged(state);
        }
    }
}
