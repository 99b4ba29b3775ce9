/*
 * Wraps an AliPlayer as the whiteboard SDK's NativePlayer, rendering into the given SurfaceView
 * and turning player callbacks into a reduced phase plus NativePlayerCallback events. mPlayerState
 * mostly mirrors the player's state from onStateChanged, but play and pause also rewrite it to
 * idle or initalized before preparation. This lets onPrepared decide whether to start at once,
 * stay paused, or apply a stored seek. setDataSource starts loading, and release ends the player's
 * use. inSeek and mSeekPosition track an outstanding seek so that position reports are held back
 * until it completes.
 */
package com.briletix.atteacher.mvp.ui.activity.live.palyback;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;
import com.herewhite.sdk.combinePlayer.NativePlayer;

public class LiveNativePlayer implements NativePlayer,
        IPlayer.OnPreparedListener, // 准备成功监听。
        IPlayer.OnStateChangedListener, // 播放器状态变化监听。
        IPlayer.OnSeekCompleteListener, // Seek完成监听。
        IPlayer.OnInfoListener, // 播放器InfoListener监听。
        IPlayer.OnCompletionListener, // 播放完成监听。
        IPlayer.OnErrorListener, // 错误监听。
        IPlayer.OnRenderingStartListener, // 首帧渲染监听。
        SurfaceHolder.Callback {

    // 准备成功状态。
    private static final int STATE_PREPARED = 2;
    // 播放状态。
    private static final int STATE_STARTED = 3;
    // 暂停状态。
    private static final int STATE_PAUSED = 4;

    /**
     * Threshold in milliseconds (five minutes). Media no longer than this seeks in Accurate mode,
     * and longer media seeks in Inaccurate mode.
     */
    public static final long ACCURATE = 5 * 60 * 1000; // 5 * 60 * 1000

    private AliPlayer mAliPlayer;
    private SurfaceHolder mSurfaceHolder;

    private String mVideoUrl;
    /**
     * Captured in onPrepared; getDuration falls back to it while the player has no media info, so
     * it is 0 before the first preparation.
     */
    private long mSourceDuration;
    /**
     * Updated from every position info event, even during a seek or when not started.
     */
    private long currentPosition;

    private NativePlayerPhase mPlayPhase = NativePlayerPhase.Idle;

    /**
     * Holds either the latest value from onStateChanged or one set by play, pause or release;
     * every gating check in this class reads it.
     */
    private int mPlayerState = AliPlayer.idle;
    private boolean inSeek;
    /**
     * Pending seek target, where -1 means none. seekTo sets it, onPrepared applies it when
     * positive, and onSeekComplete reports and resets it.
     */
    private long mSeekPosition = -1;

    private NativePlayerCallback mPlayerCallback;

    /**
     * Autoplay is off, so preparing only loads the media and play or playWithPrepared decides when
     * to start. The display is attached here and again in surfaceCreated, because the holder's
     * surface may not exist yet.
     */
    public LiveNativePlayer(SurfaceView surfaceView, NativePlayerCallback callback) {
        mPlayerCallback = callback;
        mAliPlayer = AliPlayerFactory.createAliPlayer(surfaceView.getContext().getApplicationContext());
        mAliPlayer.enableLog(true);

        mAliPlayer.setOnPreparedListener(this);
        mAliPlayer.setOnStateChangedListener(this);
        mAliPlayer.setOnSeekCompleteListener(this);
        mAliPlayer.setOnInfoListener(this);
        mAliPlayer.setOnCompletionListener(this);
        mAliPlayer.setOnErrorListener(this);
        mAliPlayer.setOnRenderingStartListener(this);

        mAliPlayer.setAutoPlay(false);
        mAliPlayer.setLoop(false);
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        mSurfaceHolder = surfaceHolder;
        surfaceHolder.addCallback(this);
        mAliPlayer.setDisplay(surfaceHolder);
        mAliPlayer.redraw();
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    /**
     * The Buffering phase is set here but not pushed to the callback; onPrepared later replaces it
     * and reports the result.
     */
    public void setDataSource(String videoUrl) {
        mVideoUrl = videoUrl;
        mPlayPhase = NativePlayerPhase.Buffering;

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);

        mAliPlayer.setDataSource(urlSource);
        mAliPlayer.prepare();

    }

    /**
     * Starts now if the state number is 2 or higher (prepared, started, paused), else turns on
     * autoplay so the player starts itself once prepared.
     */
    public void playWithPrepared() {
        if (mPlayerState >= STATE_PREPARED) play();
        else mAliPlayer.setAutoPlay(true);
    }

    public void seekTo(long positionMs) {
        // Before preparation the position is only stored; onPrepared applies it. inSeek is
        // cleared because no seek has been issued to the player yet, as after an error.
        if (mPlayerState == AliPlayer.idle || mPlayerState == AliPlayer.initalized) {
            mSeekPosition = positionMs;
            inSeek = false;
        } else if (mPlayerState == AliPlayer.error) {
            inSeek = false;
        } else {
            inSeek = true;
            mSeekPosition = positionMs;

            // For example, a 240000 ms clip is within ACCURATE and seeks accurately, while a
            // 600000 ms clip seeks inaccurately.
            IPlayer.SeekMode seekMode = getDuration() <= ACCURATE ? IPlayer.SeekMode.Accurate : IPlayer.SeekMode.Inaccurate;
            mAliPlayer.seekTo(positionMs, seekMode);
        }
    }

    /**
     * False for the unknown, idle, initalized and error states, true for any other.
     */
    public boolean enableSeekProgress() {
        if (mPlayerState == AliPlayer.unknow) {
            return false;
        }

        if (mPlayerState == AliPlayer.idle || mPlayerState == AliPlayer.initalized) {
            return false;
        }

        if (mPlayerState == AliPlayer.error) {
            return false;
        }

        return true;
    }

    public void setInSeek(boolean inSeek) {
        this.inSeek = inSeek;
    }

    public boolean isInSeek() {
        return inSeek;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDuration() {
        if (mAliPlayer == null || mAliPlayer.getMediaInfo() == null) return mSourceDuration;
        return mAliPlayer.getDuration();
    }

    @Override
    public void play() {
        if (mPlayerState == AliPlayer.idle) {
            // 尚未准备完成，记录播放请求，待 onPrepared 时开始播放
            mPlayerState = AliPlayer.initalized;
            mPlayPhase = NativePlayerPhase.Buffering;
            if (mPlayerCallback != null) {
                mPlayerCallback.onNativePhaseChanged(mPlayPhase);
            }
        } else if (mPlayerState == STATE_PREPARED
                || mPlayerState == STATE_PAUSED) {
            // Only the phase is set here; the callback hears of playback through onStateChanged
            // once the player reports started.
            mPlayPhase = NativePlayerPhase.Playing;
            mAliPlayer.start();
        }
    }

    @Override
    public void pause() {
        // Only a started player is paused, and a prepared-but-unstarted one is left as is.
        if (mPlayerState == STATE_STARTED) {
            mPlayPhase = NativePlayerPhase.Pause;
            mAliPlayer.pause();
        } else if (mPlayerState == AliPlayer.initalized) {
            // 尚未准备完成时暂停，取消待开始的播放
            mPlayerState = AliPlayer.idle;
            // Also withdraws autoplay, so a pending playWithPrepared request is cancelled too.
            mAliPlayer.setAutoPlay(false);
        }
    }

    @Override
    public boolean hasEnoughBuffer() {
        // Not ready before preparation; afterwards, enough unless the phase is still Buffering, as
        // setDataSource or an early play leaves it.
        if (mPlayerState == AliPlayer.idle || mPlayerState == AliPlayer.initalized) {
            return false;
        }

        return mPlayPhase != NativePlayerPhase.Buffering;
    }

    @Override
    public NativePlayerPhase getPhase() {
        return mPlayPhase;
    }

    /**
     * Frees the native player and detaches the surface callback; call when the screen is destroyed.
     */
    public void release() {
        // The surface callback is detached before the player is freed, and the surface methods
        // also check the player field for null.
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
            mSurfaceHolder = null;
        }
        if (mAliPlayer != null) {
            // The player is stopped, detached from the display and released, then nulled so that
            // later null checks skip it.
            mAliPlayer.stop();
            mAliPlayer.setDisplay(null);
            mAliPlayer.release();
            mAliPlayer = null;
        }
        // Stopped, so a late play or pause from the whiteboard's sync manager does nothing.
        mPlayerState = AliPlayer.stopped;
        mPlayerCallback = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Reattaches the recreated surface and redraws the current frame; surfaceDestroyed
        // detaches the display when the surface goes away.
        if (mAliPlayer != null) {
            mAliPlayer.setDisplay(holder);
            mAliPlayer.redraw();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mAliPlayer != null) {
            mAliPlayer.redraw();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mAliPlayer != null) {
            mAliPlayer.setDisplay(null);
        }
    }

    @Override
    public void onPrepared() {
        // Without media info, the preparation result is ignored and neither state nor phase
        // changes.
        if (mAliPlayer == null || mAliPlayer.getMediaInfo() == null) {
            return;
        }
        mSourceDuration = mAliPlayer.getDuration();

        // An idle state (no play requested) becomes prepared and paused, and initalized (play
        // requested) starts playback. Any other state only sets Pause. For example, seekTo(30000)
        // followed by play before preparation ends here with seekTo(30000) and then start.
        if (mPlayerState == AliPlayer.idle) {
            mPlayerState = STATE_PREPARED;
            mPlayPhase = NativePlayerPhase.Pause;
        } else if (mPlayerState == AliPlayer.initalized) {
            mPlayerState = STATE_STARTED;
            mPlayPhase = NativePlayerPhase.Playing;

            // Only a positive stored position is sought, so 0 and -1 both skip the seek.
            if (mSeekPosition > 0) {
                mAliPlayer.seekTo(mSeekPosition);
            }
            mAliPlayer.start();
        } else {
            mPlayPhase = NativePlayerPhase.Pause;
        }

        if (mPlayerCallback != null) {
            mPlayerCallback.onNativePhaseChanged(mPlayPhase);
        }
    }

    @Override
    public void onSeekComplete() {
        inSeek = false;

        // A negative position means no pending seek; a seek to 0 is reported too. The position is
        // cleared so a later prepare does not seek again.
        if (mSeekPosition >= 0) {
            if (mPlayerCallback != null) {
                mPlayerCallback.onNativeSeekComplete(mSeekPosition);
            }
            mSeekPosition = -1;
        }
    }

    @Override
    public void onCompletion() {
        // Completion also ends any seek in progress, so that later position reports are not held
        // back.
        inSeek = false;
        if (mPlayerCallback != null) {
            mPlayerCallback.onNativeCompletion();
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (mPlayerCallback != null) {
            // Only the message text is forwarded, and state and phase are left untouched here.
            mPlayerCallback.onNativeError(errorInfo.getMsg());
        }
    }

    @Override
    public void onStateChanged(int newState) {
        // Overwrites any state set by play or pause; only paused (4) and started (3) change the
        // phase and notify the callback.
        mPlayerState = newState;

        switch (newState) {
            case STATE_PAUSED:
                mPlayPhase = NativePlayerPhase.Pause;
                if (mPlayerCallback != null) {
                    mPlayerCallback.onNativePlayingChanged(false);
                }
                break;
            case STATE_STARTED:
                mPlayPhase = NativePlayerPhase.Playing;
                if (mPlayerCallback != null) {
                    mPlayerCallback.onNativePlayingChanged(true);
                }
                break;
        }
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        switch (infoBean.getCode()) {
            case CurrentPosition:
                long position = infoBean.getExtraValue();
                currentPosition = position;
                // Forwarded only while started and not seeking, so the SDK gets no positions
                // between issuing a seek and its completion.
                if (mPlayerCallback != null && !inSeek && mPlayerState == AliPlayer.started) {
                    mPlayerCallback.onNativePositionChanged(position, getDuration());
                }
                break;
        }
    }

    @Override
    public void onRenderingStart() {
        if (mPlayerCallback != null) {
            mPlayerCallback.onNativeRendering();
        }
    }

    /**
     * Events pushed to the whiteboard side. Every call in this class checks the callback for null
     * first, and release nulls it so no events follow.
     */
    public interface NativePlayerCallback {

        void onNativePhaseChanged(NativePlayerPhase phase);

        void onNativePositionChanged(long position, long duration);

        void onNativePlayingChanged(boolean playing);

        void onNativeRendering();

        void onNativeCompletion();

        void onNativeSeekComplete(long position);

        void onNativeError(String errorMsg);
    }
}
