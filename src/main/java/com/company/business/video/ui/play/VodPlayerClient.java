/*
 * Wraps an AliPlayer for playing one video on a SurfaceView. The constructor creates the player,
 * registers itself for every player event and surface event, and attaches the surface holder. One
 * of the two init methods then sets the source, uses aspect-fill scaling with autoplay and looping
 * off, and prepares the player; onPrepared starts playback. The state codes the player reports in
 * onStateChanged are stored in mPlayerState and gate start, pause and seek, while onError forces
 * the error state. Position updates reach the PlayerListener only while playing and not seeking.
 * After release the player reference is null, so only stop, release and the surface callbacks,
 * which check for null, can still be called.
 */
package com.company.business.video.ui.play;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.utils.VcPlayerLog;
import com.google.gson.Gson;

public class VodPlayerClient implements SurfaceHolder.Callback, IPlayer.OnPreparedListener,
        IPlayer.OnSeekCompleteListener, IPlayer.OnCompletionListener, IPlayer.OnErrorListener,
        IPlayer.OnStateChangedListener, IPlayer.OnInfoListener {
    private final String TAG = "MediaPlayerClient";
    private static final int UNKNOW = -1;
    /**
     * Seek-mode threshold: durations up to 300000 get accurate seeks and longer ones get
     * inaccurate seeks.
     */
    private static final long ACCURATE = 3000 * 100;
    /**
     * These codes are compared directly with the raw state that onStateChanged stores; the initial
     * -1 matches both STATE_IDLE and UNKNOW.
     */
    private static final int STATE_IDLE = -1;
    private static final int STATE_PLAY_PENDING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_COMPLETION = 6;
    private static final int STATE_ERROR = 7;

    private AliPlayer mVodPlayer;
    private long mSourceDuration;

    private int mPlayerState = -1;

    /**
     * Target of the latest seek, reset to 0 when the player reports that the seek has completed.
     */
    private long mSeekPosition = 0;
    /**
     * While true, onInfo drops position updates; it is cleared by onSeekComplete, onCompletion,
     * release, or a seekTo made outside a normal state.
     */
    private boolean inSeek;
    private PlayerListener mPlayListener;


    public interface PlayerListener {
        void onPlayStateChanged(boolean isPlaying);

        void onCurrentPositionChanged(long currentPosition, long duration);
    }

    public VodPlayerClient(Context context, SurfaceView playerView) {
        mVodPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        mVodPlayer.enableLog(true);
        mVodPlayer.setOnPreparedListener(this);
        mVodPlayer.setOnStateChangedListener(this);
        mVodPlayer.setOnSeekCompleteListener(this);
        mVodPlayer.setOnCompletionListener(this);
        mVodPlayer.setOnInfoListener(this);
        mVodPlayer.setOnErrorListener(this);

        //添加SurfaceHolder的监听器
        if (playerView != null) {
            SurfaceHolder holder = playerView.getHolder();
            holder.addCallback(this);
            // 设置显示用的holder
            mVodPlayer.setDisplay(holder);
            mVodPlayer.redraw();
        }
    }


    /**
     * Plays by video id and play auth; apart from the source it matches the URL init. The listener
     * is stored before prepare so the first state changes reach it.
     */
    public void init(String playAuth, String vid, PlayerListener listener) {
        mPlayListener = listener;
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        mVodPlayer.setDataSource(vidAuth);

        //设置画面缩放模式
        mVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // Autoplay is off, but onPrepared starts playback itself after recording the duration.
        mVodPlayer.setAutoPlay(false);
        mVodPlayer.setLoop(false);
        mVodPlayer.prepare();
    }

    /**
     * 播放url格式的视频
     */
    public void init(String url, PlayerListener listener) {
        mPlayListener = listener;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        mVodPlayer.setDataSource(urlSource);

        //设置画面缩放模式
        mVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mVodPlayer.setAutoPlay(false);
        mVodPlayer.setLoop(false);
        mVodPlayer.prepare();
    }

    /**
     * True for prepared, playing, paused, stopped, completion and any other reported code not
     * listed here.
     */
    public boolean isNormalState() {
        return mPlayerState != STATE_IDLE && mPlayerState != UNKNOW &&
                mPlayerState != STATE_PLAY_PENDING && mPlayerState != STATE_ERROR;
    }

    /**
     * Toggles between playing and paused; from completion it restarts, and in all other states it
     * does nothing.
     */
    public void switchPlayState() {
        if (mPlayerState == STATE_PLAYING) {
            pause();
        } else if (mPlayerState == STATE_PREPARED || mPlayerState == STATE_PAUSED || mPlayerState == STATE_COMPLETION) {
            start();
        }
    }

    public void start() {
        if (mPlayerState == STATE_PREPARED || mPlayerState == STATE_PAUSED) {
            mVodPlayer.start();
        } else if (mPlayerState == STATE_COMPLETION) {
            // Restarts from the beginning, since seekTo also calls start on the player.
            seekTo(0);
        }
    }

    public void pause() {
        if (mPlayerState == STATE_PLAYING) {
            mVodPlayer.pause();
        }
    }

    public void stop() {
        if (mVodPlayer != null) {
            mVodPlayer.stop();
        }
    }

    public boolean isPlaying() {
        return mPlayerState == STATE_PLAYING;
    }

    public void setInSeek(boolean inSeek) {
        this.inSeek = inSeek;
    }

    public void seekTo(long position) {
        // The position is recorded even when the player is not in a normal state; the actual seek
        // is then skipped and the flag cleared. After seeking, start() resumes playback even if it
        // was paused.
        inSeek = true;
        mSeekPosition = position;
        if (isNormalState()) {
            // Example: a 240000 duration is at most 300000, so the seek is accurate; a 600000
            // duration gives an inaccurate seek.
            mVodPlayer.seekTo(mSeekPosition, (getDuration() <= ACCURATE) ? IPlayer.SeekMode.Accurate : IPlayer.SeekMode.Inaccurate);
            mVodPlayer.start();
        } else {
            inSeek = false;
        }
    }

    public void release() {
        inSeek = false;
        stop();
        if (mVodPlayer != null) {
            mVodPlayer.release();
            mVodPlayer = null;
        }
    }

    public long getDuration() {
        return (int) mVodPlayer.getDuration();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
        if (mVodPlayer != null) {
            //surface创建后设置给播放器
            mVodPlayer.setDisplay(surfaceHolder);
            mVodPlayer.redraw();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + width + " , height = " + height);
        if (mVodPlayer != null) {
            //surface大小变化后，通知播放器重绘
            mVodPlayer.redraw();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
        if (mVodPlayer != null) {
            //surface销毁后，设置holder为null
            mVodPlayer.setDisplay(null);
        }
    }

    @Override
    public void onPrepared() {
        // Recorded before start so the duration is taken as soon as the source is ready.
        mSourceDuration = mVodPlayer.getDuration();
        mVodPlayer.start();  //准备完成后开始播放
    }

    @Override
    public void onSeekComplete() {
        inSeek = false;
        mSeekPosition = 0;
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            long currPos = infoBean.getExtraValue();
            // Only sent while playing and not seeking, so pauses and drags leave the bar where it
            // is.
            if (mPlayListener != null && !inSeek && mPlayerState == STATE_PLAYING) {
                mPlayListener.onCurrentPositionChanged(currPos, getDuration());
            }
        }
    }

    @Override
    public void onCompletion() {
        inSeek = false;
        if (mPlayListener != null) {
            // Completion is reported as not playing, which clears the play button's selected
            // state.
            mPlayListener.onPlayStateChanged(false);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Marks the player as failed, so isNormalState returns false, the activity ignores overlay
        // taps, and seekTo skips the player call.
        mPlayerState = STATE_ERROR;
        VcPlayerLog.d(TAG, " onError = " + new Gson().toJson(errorInfo));
    }

    @Override
    public void onStateChanged(int state) {
        // Every code is stored, but only the playing and paused codes are passed on to the
        // listener.
        mPlayerState = state;
        if (mPlayListener == null) {
            return;
        }
        if (state == STATE_PLAYING) {
            mPlayListener.onPlayStateChanged(true);
        } else if (state == STATE_PAUSED) {
            mPlayListener.onPlayStateChanged(false);
        }
    }
}
