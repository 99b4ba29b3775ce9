/*
 * Plays a local video with an AliPlayer and keeps a whiteboard replay Player in step with it
 * through the whiteboard SDK's PlayerSyncManager, while reporting play state, position and errors
 * to a PlayerCallback. setupNativePlayer must run before setDataSource or playItem, which prepare
 * the video; setWhiteboardView then builds the whiteboard view and asks WhiteSdk for a player,
 * which arrives in then() and starts synced playback. The sync manager drives this object as its
 * NativePlayer through play, pause, getPhase and hasEnoughBuffer. AliPlayer callbacks update
 * mPlayerState and mPlayPhase and push the phase back to it. Seeks happen on the video first and
 * are mapped onto the whiteboard timeline once the video seek completes.
 */
package com.briletix.atteacher.mvp.ui.activity.live.palyback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.herewhite.sdk.Player;
import com.herewhite.sdk.PlayerEventListener;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.combinePlayer.NativePlayer;
import com.herewhite.sdk.combinePlayer.PlayerSyncManager;
import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerState;
import com.herewhite.sdk.domain.PlayerTimeInfo;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;

import java.util.concurrent.TimeUnit;

/**
 * Describe:本地视频播放和白板同步
 */
public class LivePlayerSyncManager implements NativePlayer, SurfaceHolder.Callback, PlayerSyncManager.Callbacks, PlayerEventListener,  IPlayer.OnPreparedListener,
        IPlayer.OnStateChangedListener, IPlayer.OnSeekCompleteListener, IPlayer.OnInfoListener, IPlayer.OnCompletionListener, IPlayer.OnErrorListener,
        IPlayer.OnRenderingStartListener, Promise<Player> {

    /**
     * Events for the screen; onVideoPositionChanged receives the video's start offset in the live
     * timeline as timeStamp, then the position and duration in the video.
     */
    public interface PlayerCallback {
        void onPlayStateChanged(boolean isPlaying);
        void onVideoPositionChanged(long timeStamp, long currentPosition, long duration);
        void onRenderingStart();
        void onPlayerError(String errorMsg);
        /**
         * Raised in this class only from catchEx, when the whiteboard player cannot be created.
         */
        void onPlayerErrorWithExit(String errorMsg);
    }
    /**
     * onStateChanged overwrites mPlayerState with the raw int AliPlayer reports, so these are
     * compared against those values; STATE_PAUSED is only reached that way, and playWithPrepared
     * relies on numeric order, treating any value of at least 2 as ready.
     */
    private final static int STATE_IDLE = -1;
    private final static int STATE_PLAY_PENDING = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_PLAYING = 3;
    private final static int STATE_PAUSED = 4;
    private final static int STATE_ERROR = 7;

    /**
     * 300000 ms; e.g. a 600000 ms video seeks in Inaccurate mode and a 200000 ms one in Accurate
     * mode.
     */
    private final static long ACCURATE = 60 * 5000; //5min

    private final static int UNKNOW = -1;
    private final String TAG = "LivePlayerClient";
    private String mVideoUrl;
    private int mPlayerState = STATE_IDLE;
    /**
     * Last position in ms from AliPlayer's CurrentPosition info, measured from the start of this
     * video.
     */
    private long currentPosition;
    /**
     * Pending video seek in ms, -1 when none; seekTo sets it, onPrepared applies it to a pending
     * play, handlerWhiteboardOnSeekComplete consumes it.
     */
    private long mSeekPosition = -1;
    private PlayerCallback mPlayListener;
    private AliPlayer mAliPlayer;
    private SurfaceHolder mSurfaceHolder;
    private long mVideoRelativeStartPosition;//插播在整场直播中的相对开始位置
    private Player mWhiteboardPlayer;
    private PlayerSyncManager mSyncPlayerManager;
    private long mWhiteboardRelativeStartPosition;//whitePlayer在直播时间线上的相对开始位置
    private long mSourceDuration;//原始资源时长
    /**
     * True from a native seek until it completes or playback ends; it stops position reports from
     * pulling the progress bar back mid-seek.
     */
    private boolean inSeek;
    /**
     * Set only by setWhiteboardView; decides whether playSync and pauseSync go through the sync
     * manager or straight to the video.
     */
    private boolean isNeedSync = false;

    public LivePlayerSyncManager(final PlayerCallback listener){
        mPlayListener = listener;
    }

    /**
     * Null until setDataSource or play sets it; the sync manager reads it through getPhase and
     * updateNativePhase.
     */
    private NativePlayer.NativePlayerPhase mPlayPhase;

    /**
     * 初始化布局、播放器
     * @param surface
     */
    public void setupNativePlayer(SurfaceView surface) {
        //设置播放器
        mAliPlayer = AliPlayerFactory.createAliPlayer(surface.getContext().getApplicationContext());
        mAliPlayer.enableLog(true);
        mAliPlayer.setOnPreparedListener(this);
        mAliPlayer.setOnStateChangedListener(this);
        mAliPlayer.setOnSeekCompleteListener(this);
        mAliPlayer.setOnInfoListener(this);
        mAliPlayer.setOnCompletionListener(this);
        mAliPlayer.setOnErrorListener(this);
        mAliPlayer.setOnRenderingStartListener(this);
        // Autoplay off makes prepare only prepare; playWithPrepared turns it on when play is
        // wanted before the video is ready.
        mAliPlayer.setAutoPlay(false);
        mAliPlayer.setLoop(false);
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

        SurfaceHolder holder = surface.getHolder();
        mSurfaceHolder = holder;
        // Surface callbacks let the player drop and reattach its display as the surface comes and
        // goes.
        holder.addCallback(this);
        mAliPlayer.setDisplay(holder);
        mAliPlayer.redraw();
    }

    /**
     * Frees the native player and detaches the surface callback; call when the screen is destroyed.
     */
    public void release() {
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
            mSurfaceHolder = null;
        }
        if (mAliPlayer != null) {
            // After mAliPlayer is nulled, surface callbacks do nothing and getVideoDuration falls
            // back to mSourceDuration.
            mAliPlayer.stop();
            mAliPlayer.setDisplay(null);
            mAliPlayer.release();
            mAliPlayer = null;
        }
        // Stopped, so a late play, pause or seek from the whiteboard's sync manager does nothing.
        mPlayerState = IPlayer.stopped;
    }

    /**
     * 设置白板、白板播放器
     * @param mWhiteboardView 白板view容器
     * @param uuid
     */
    public void setWhiteboardView(FrameLayout mWhiteboardView, String uuid, String roomToken) {
        // From here playSync and pauseSync route to the sync manager, even before then() supplies
        // the whiteboard player.
        isNeedSync = true;
        // This object serves both as the native player being synced and as the receiver of the
        // manager's buffering callbacks.
        mSyncPlayerManager = new PlayerSyncManager(this, this);
        final Context mContext = mWhiteboardView.getContext();
        final WhiteboardView boardView = new WhiteboardView(mContext);
        // Consuming every touch keeps the whiteboard view-only during replay.
        boardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //关闭白板所有点击事件
                return true;
            }
        });
        // Index 0 puts the whiteboard beneath the container's existing children.
        mWhiteboardView.addView(boardView, 0);
        PlayerConfiguration playerConfiguration = new PlayerConfiguration(uuid, roomToken);
        playerConfiguration.setDuration(60 * 1000L);
        final WhiteSdk whiteSdk = new WhiteSdk(
                boardView,
                mContext,
                new WhiteSdkConfiguration("YOUR_APP_IDENTIFIER"),
                //直接返回原始 sourceUrl
                sourceUrl -> sourceUrl
        );
        // Asynchronous: whiteboard phase events come to this object as PlayerEventListener, and
        // the result comes to then or catchEx.
        whiteSdk.createPlayer(
                playerConfiguration,
                this,
                this
        );

    }

    /**
     * Offset in ms of this video within the whole live timeline; used in position reports and in
     * mapping seeks onto the whiteboard.
     */
    public void setNativeRelativeStartTime(long relativeStartTime) {
        mVideoRelativeStartPosition = relativeStartTime;
    }

    public void setWhiteboardRelativeStartPosition(long whiteboardRelativeStartPosition) {
        mWhiteboardRelativeStartPosition = whiteboardRelativeStartPosition;
    }

    /**
     * mAliPlayer is used unchecked, so setupNativePlayer must already have run; the phase stays
     * Buffering until onPrepared.
     */
    public void setDataSource(String url) {
        mVideoUrl = url;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        mPlayPhase = NativePlayerPhase.Buffering;
        mAliPlayer.setDataSource(urlSource);
        mAliPlayer.prepare();
    }

    /**
     * 设置视频url、prepare
     * @param url 视频url
     */
    public void playItem(String url) {
        // The same URL does not re-prepare; TextUtils.equals also treats two nulls as equal.
        if (!TextUtils.equals(mVideoUrl, url)) {
            setDataSource(url);
        }
    }

    /**
     * 播放器准备完成后立即播放
     */
    public void playWithPrepared() {
        // Starts at once if ready; otherwise AliPlayer starts itself once prepared.
        if (mPlayerState >= STATE_PREPARED) {
            play();
        } else {
            mAliPlayer.setAutoPlay(true);
        }
    }

    /**
     * 播放同步
     */
    public void playSync() {
        // With a whiteboard, the sync manager decides when play reaches the video and the
        // whiteboard together.
        if (isNeedSync) {
            if (mSyncPlayerManager != null) {
                mSyncPlayerManager.play();
            }
        } else {
            play();
        }
    }

    /**
     * 暂停同步
     */
    public void pauseSync() {
        if (isNeedSync) {
            if (mSyncPlayerManager != null) {
                mSyncPlayerManager.pause();
            }
        } else {
            pause();
        }
    }

    /**
     * 本地视频和白板同步seek
     * @param seekBar     拖动进度条
     * @param progressRaw 拖动到进度
     */
    protected void seekSync(SeekBar seekBar, float progressRaw) {
        // Ignores the drag while the whiteboard is enabled but not yet created.
        if (isNeedSync && (mSyncPlayerManager == null || mWhiteboardPlayer == null)) {
            return;//如果白板还没准备好，不进行拖动
        }
        // progressRaw is a percentage: 25 on a 200000 ms video gives a scale of 0.25 and a seek to
        // 50000 ms.
        double scale = progressRaw / 100.00f;
        long seekPosition = (long) (getVideoDuration() * scale);
        seekBar.setProgress((int) progressRaw);
        // Reports the target at once so the display jumps before the seek finishes.
        if (mPlayListener != null && !inSeek && mPlayerState == STATE_PLAYING) {
            mPlayListener.onVideoPositionChanged(mVideoRelativeStartPosition, seekPosition, getVideoDuration());
        }
        seekTo(seekPosition);
    }

    /**
     * Whiteboard progress in percent: schedule time 30000 of 120000 gives 25; 0 while waiting for
     * the first frame.
     */
    float playerProgress(Player player) {
        if (player != null && player.getPlayerPhase() != PlayerPhase.waitingFirstFrame) {
            PlayerTimeInfo timeInfo = player.getPlayerTimeInfo();
            return Float.valueOf(timeInfo.getScheduleTime()) / timeInfo.getTimeDuration() * 100;
        }
        return 0;
    }

    /**
     * 返回当前播放phase
     *
     * @return 返回当前播放phase
     */
    @Override
    public NativePlayerPhase getPhase() {
        return mPlayPhase;
    }

    /**
     * 播放
     */
    @Override
    public void play() {
        // A play from idle is only recorded as pending, which onPrepared turns into a real start;
        // other states ignore play.
        if (mPlayerState == STATE_PREPARED || mPlayerState == STATE_PAUSED) {
            mPlayPhase = NativePlayerPhase.Playing;
            mAliPlayer.start();
        } else if (mPlayerState == STATE_IDLE) {
            mPlayerState = STATE_PLAY_PENDING;
            mPlayPhase = NativePlayerPhase.Buffering;
            // Telling the sync manager the video is buffering lets it hold the whiteboard back.
            if (mSyncPlayerManager != null) mSyncPlayerManager.updateNativePhase(mPlayPhase);
        }
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        // Pausing acts only while playing.
        if (mPlayerState == STATE_PLAYING) {
            mAliPlayer.pause();
            mPlayPhase = NativePlayerPhase.Pause;
        }
    }

    /**
     * 判断是否有足够的buffer进行播放
     */
    @Override
    public boolean hasEnoughBuffer() {
        // No buffer counts as enough until the video is prepared and its phase has left Buffering.
        if (mPlayerState == STATE_IDLE || mPlayerState == STATE_PLAY_PENDING) {
            return false;
        } else if (mPlayPhase == NativePlayerPhase.Buffering) {
            return false;
        }
        return true;
    }

    /**
     * 拖动当前视频
     */
    public void seekTo(long timeOffset) {
        // When the video is ready it seeks now and the whiteboard follows in onSeekComplete;
        // before that the position is only stored.
        if (mPlayerState == STATE_PREPARED || mPlayerState == STATE_PLAYING || mPlayerState == STATE_PAUSED) {
            inSeek = true;
            mSeekPosition = timeOffset;//拖动本地视频
            mAliPlayer.seekTo(timeOffset, getVideoDuration() > ACCURATE ? IPlayer.SeekMode.Inaccurate : IPlayer.SeekMode.Accurate);
        } else if (mPlayerState == STATE_IDLE || mPlayerState == STATE_PLAY_PENDING) {
            mSeekPosition = timeOffset;//缓存拖动
        } else {
            Log.e(TAG, "seek fail: " + mPlayerState);
        }
    }

    /**
     * 返回当前video的duration
     */
    public long getVideoDuration() {
        // Uses the live duration once media info exists, otherwise the value cached by the last
        // onPrepared, which is 0 before any prepare.
        if (mAliPlayer != null && mAliPlayer.getMediaInfo() != null) {
            return mAliPlayer.getDuration();
        }
        return mSourceDuration;
    }

    /**
     * 返回当前视频seek相对于整场直播的位置
     */
    public long getCurrentRelativePosition() {
        // E.g. a video starting at 10000 ms and playing at 4000 ms gives 14000.
        return mVideoRelativeStartPosition + currentPosition;
    }

    /**
     * 是否允许拖动进度条
     */
    public boolean enableSeekProgress() {
        // Dragging is allowed once past idle and pending play and while not in error.
        return mPlayerState != STATE_IDLE && mPlayerState != STATE_IDLE && mPlayerState != STATE_PLAY_PENDING && mPlayerState != STATE_ERROR;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mAliPlayer != null) {
            // A recreated surface needs the display reattached and redrawn before frames show
            // again.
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
            // Detaching keeps the player from rendering to a destroyed surface.
            mAliPlayer.setDisplay(null);
        }
    }

    /**
     * 以下时PlayerSyncManager回调
     */
    @Override
    public void startBuffering() {

    }

    @Override
    public void endBuffering() {
        // The sync manager signals that both sides can play, so play now or as soon as the video
        // is prepared.
        playWithPrepared();
    }

    /**
     * 以下时native播放器回调
     */
    @Override
    public void onPrepared() {
        // Skips callbacks arriving after release or before media info exists.
        if (mAliPlayer == null || mAliPlayer.getMediaInfo() == null) {
            return;
        }
        // Cached for getVideoDuration when media info is not available.
        mSourceDuration = mAliPlayer.getDuration();
        if (mPlayerState == STATE_IDLE) {
            mPlayerState = STATE_PREPARED;
            mPlayPhase = NativePlayerPhase.Pause;
        } else if (mPlayerState == STATE_PLAY_PENDING) {
            // A stored seek is applied before start; mSeekPosition stays set so
            // handlerWhiteboardOnSeekComplete later moves the whiteboard and clears it.
            if (mSeekPosition > 0) {
                mAliPlayer.seekTo(mSeekPosition);
            }
            mPlayerState = STATE_PLAYING;
            mPlayPhase = NativePlayerPhase.Playing;
            mAliPlayer.start();
        } else {
            mPlayPhase = NativePlayerPhase.Pause;
        }
        // Reporting the new phase lets the sync manager resume a whiteboard waiting on the video.
        if (mSyncPlayerManager != null) {
            mSyncPlayerManager.updateNativePhase(mPlayPhase);
        }
    }

    @Override
    public void onSeekComplete() {
        handlerWhiteboardOnSeekComplete();
    }

    private void handlerWhiteboardOnSeekComplete() {
        inSeek = false;
        // A negative value means "no pending seek"; a seek to 0 still moves the whiteboard here.
        if (mSeekPosition >= 0) {
            // Maps a video position onto the whiteboard timeline: video start 10000, seek 5000 and
            // whiteboard start 3000 give 12000 ms.
            long seekTime = mVideoRelativeStartPosition + mSeekPosition - mWhiteboardRelativeStartPosition;
            if (mSyncPlayerManager != null) {
                mSyncPlayerManager.seek(seekTime, TimeUnit.MILLISECONDS);
            }
            mSeekPosition = -1;
        }
    }
    @Override
    public void onCompletion() {
        // Playback reaching the end also clears a seek flag so position reports resume.
        inSeek = false;
    }
    @Override
    public void onError(ErrorInfo errorInfo) {
        // In the error state play and seekTo do nothing and enableSeekProgress returns false.
        mPlayerState = STATE_ERROR;
        if (mPlayListener != null) {
            mPlayListener.onPlayerError(errorInfo.getMsg());
        }
    }
    @Override
    public void onStateChanged(int newState) {
        // Only playing and paused are forwarded; other states update mPlayerState silently.
        mPlayerState = newState;
        if (mPlayListener == null) {
            return;
        }
        if (newState == STATE_PLAYING) {
            mPlayListener.onPlayStateChanged(true);
        } else if (newState == STATE_PAUSED) {
            mPlayListener.onPlayStateChanged(false);
        }
    }
    @Override
    public void onInfo(InfoBean infoBean) {
        Log.d(TAG, "onInfo: " + infoBean.getCode());
        // Only CurrentPosition is acted on; other codes are just logged.
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            currentPosition = infoBean.getExtraValue();
            // Reports are held back during a seek and whenever the video is not playing.
            if (mPlayListener != null && !inSeek && mPlayerState == STATE_PLAYING) {
                mPlayListener.onVideoPositionChanged(mVideoRelativeStartPosition, currentPosition, getVideoDuration());
            }
        }
    }

    @Override
    public void onRenderingStart() {
        if (mPlayListener != null) {
            mPlayListener.onRenderingStart();
        }
    }

    /**
     * 以下是whitePlayer接口
     */
    @Override
    public void onPhaseChanged(PlayerPhase phase) {
        // Forwarding the whiteboard phase lets the sync manager pause or resume the video to
        // match.
        if (mSyncPlayerManager != null) {
            mSyncPlayerManager.updateWhitePlayerPhase(phase);
        }
    }
    @Override
    public void onLoadFirstFrame() {
    }
    @Override
    public void onSliceChanged(String slice) {
    }
    @Override
    public void onPlayerStateChanged(PlayerState modifyState) {
    }
    @Override
    public void onStoppedWithError(SDKError error) {
    }
    @Override
    public void onScheduleTimeChanged(long time) {
    }
    @Override
    public void onCatchErrorWhenAppendFrame(SDKError error) {
        // Frame and render errors are reported as recoverable, unlike a failed player creation.
        if (mPlayListener != null) {
            mPlayListener.onPlayerError(error.getJsStack());
        }
    }
    @Override
    public void onCatchErrorWhenRender(SDKError error) {
        if (mPlayListener != null) {
            mPlayListener.onPlayerError(error.getJsStack());
        }
    }

    @Override
    public void then(Player player) {
        // On success the whiteboard player goes to the sync manager with the current video phase,
        // is rewound to 0, and synced playback starts.
        mWhiteboardPlayer = player;//Promise接口实现
        mSyncPlayerManager.setWhitePlayer(player);
        mSyncPlayerManager.updateNativePhase(mPlayPhase);
        player.seekToScheduleTime(0);
        playSync();
    }

    @Override
    public void catchEx(SDKError t) {
        // A failed whiteboard player is reported as fatal to the screen.
        if (mPlayListener != null) {
            mPlayListener.onPlayerErrorWithExit("create mWhiteboardPlayer error: " + t.getJsStack());
        }
    }

    /**
     * Lets the screen silence position reports, e.g. while the user drags the progress bar.
     */
    public void setInSeek(boolean inSeek) {
        this.inSeek = inSeek;
    }

}
