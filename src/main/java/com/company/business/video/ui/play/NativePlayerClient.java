/*
 * Wraps an Aliyun AliPlayer as the video half of a playback that a PlayerSyncManager keeps in step
 * with a whiteboard player. The constructor registers this object for every player callback. init
 * loads a URL and starts preparation with auto-play off. Before preparation finishes, play, pause
 * and seekTo only record the request, and onPrepared carries it out; after that they act on the
 * player directly. Two values run side by side: mPlayerState, which the player's state callbacks
 * overwrite, and phase, the buffering, playing or paused value reported to the sync manager. Play
 * state, first frame and position events are passed up to a PlayerListener.
 */
package com.company.business.video.ui.play;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;
import com.herewhite.sdk.combinePlayer.NativePlayer;
import com.herewhite.sdk.combinePlayer.PlayerSyncManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 基于阿里云播放器 {@link IPlayer} 的视频播放实现，供 {@link PlayerSyncManager} 与白板播放器同步使用
 */
public class NativePlayerClient implements NativePlayer, SurfaceHolder.Callback, IPlayer.OnPreparedListener,
  IPlayer.OnStateChangedListener,
  IPlayer.OnSeekCompleteListener,
  IPlayer.OnInfoListener,
  IPlayer.OnCompletionListener,
  IPlayer.OnErrorListener,
  IPlayer.OnRenderingStartListener {


  private final String TAG = "NativePlayerClient";
  /**
   * Created once in the constructor; every call and callback in this class goes through this
   * instance, and release frees it.
   */
  private final AliPlayer mVodPlayer;

  /**
   * Phase reported to the sync manager; null until init runs, then Buffering until onPrepared,
   * play, pause or onError changes it.
   */
  private NativePlayerPhase phase;


  private static final int UNKNOW = -1;

  private static final int STATE_IDLE = -1;

  /**
   * Holds the last code from onStateChanged, or a local value such as STATE_PLAY_PENDING or
   * STATE_ERROR set by this class; play, pause, seekTo and the state queries all branch on it.
   */
  private int mPlayerState = STATE_IDLE;


  /**
   * 从{@link #STATE_IDLE} 到 {@link #STATE_PLAYING}, 需要 onPrepared
   */
  private static final int STATE_PLAY_PENDING = 1;
  private static final int STATE_PREPARED = 2;
  private static final int STATE_PLAYING = 3;
  private static final int STATE_PAUSED = 4;
  private static final int STATE_STOPPED = 5;
  private static final int STATE_COMPLETION = 6;
  /**
   * 回调onError {@link #onError(ErrorInfo)} 时进入此状态
   */
  private static final int STATE_ERROR = 7;

  /**
   * 时长不超过该值（毫秒）时使用精确 seek
   */
  private final static long ACCURATE = 5 * 60 * 1000;

  private PlayerSyncManager playerSyncManager;
  private PlayerListener mPlayListener;
  private SurfaceHolder mSurfaceHolder;

  /**
   * The listeners must be set before init calls prepare, so that onPrepared and the state
   * callbacks reach this object.
   */
  public NativePlayerClient(Context context) throws IOException {
    mVodPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
    mVodPlayer.enableLog(true);

    mVodPlayer.setOnPreparedListener(this);
    mVodPlayer.setOnStateChangedListener(this);

    mVodPlayer.setOnSeekCompleteListener(this);
    mVodPlayer.setOnInfoListener(this);
    mVodPlayer.setOnCompletionListener(this);
    mVodPlayer.setOnErrorListener(this);
    mVodPlayer.setOnRenderingStartListener(this);
  }

  public void init(String playbackUrl, PlayerListener playerListener) {
    mPlayListener = playerListener;
    UrlSource urlSource = new UrlSource();
    urlSource.setUri(playbackUrl);
    // With auto-play off, preparation only loads the media; playback starts from play, or from
    // onPrepared when a play request is pending.
    mVodPlayer.setAutoPlay(false);
    mVodPlayer.setLoop(false);
    mVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
    mVodPlayer.setDataSource(urlSource);

    phase = NativePlayerPhase.Buffering;
    mVodPlayer.prepare();

  }

  @Override
  public NativePlayerPhase getPhase() {
    return phase;
  }


  public void setPlayerSyncManager(PlayerSyncManager playerSyncManager) {
    Log.d(TAG, "setPlayerSyncManager: " + phase);
    this.playerSyncManager = playerSyncManager;

    // Pushes the current phase right away so the manager starts from this client's real phase.
    this.playerSyncManager.updateNativePhase(phase);
  }

  public boolean isPlaying() {
    if (mPlayerState == STATE_PLAY_PENDING || mPlayerState == STATE_PLAYING) {
      return true;
    } else if (mPlayerState == STATE_IDLE) {
      return false;
    }
    return false;
  }

  /**
   * 开始播放,根据{@link #mPlayerState} 直接播放或进入等待准备状态
   */
  @Override
  public void play() {

    Log.e(TAG, "before start: " + mPlayerState);
    if (mPlayerState == STATE_PREPARED || mPlayerState == STATE_PAUSED) {
      phase = NativePlayerPhase.Playing;
      mVodPlayer.start();
    } else if (mPlayerState == STATE_IDLE) {
      // 尚未准备完成，在 onPrepared 中再开始播放
      mPlayerState = STATE_PLAY_PENDING;

      phase = NativePlayerPhase.Buffering;

      // Uses the manager directly, so setPlayerSyncManager must have run before play is called in
      // the idle state.
      playerSyncManager.updateNativePhase(phase);
    }
    Log.e(TAG, "after start: " + mPlayerState);
  }

  @Override
  public void pause() {
    Log.e(TAG, "pause: " + mPlayerState);

    if (mPlayerState == STATE_PLAYING) {
      mVodPlayer.pause();
      phase = NativePlayerPhase.Pause;
    } else if (mPlayerState == STATE_PLAY_PENDING) {
      // Cancels a pending play, so onPrepared then leaves the player prepared and paused instead
      // of starting it.
      mPlayerState = STATE_IDLE;
    }
  }


  private long mSourceDuration;
  /**
   * Target of a requested seek in milliseconds, where 0 means none; a seek to 0 is therefore
   * neither replayed after preparation nor forwarded from onSeekComplete.
   */
  private long mSeekPosition = 0;

  /**
   * While true, onInfo drops position updates so the seek bar does not jump back during a drag or
   * a running seek; onSeekComplete, onCompletion and setInSeek clear it.
   */
  private boolean inSeek;

  /**
   * 异步调用，当前状态为播放、暂停或已准备才会执行 seek，
   * 未准备时只记录位置
   *
   * @see #STATE_PAUSED
   * @see #STATE_PLAYING
   * @see #STATE_PREPARED
   */
  public void seekTo(long time) {
    if (mPlayerState == STATE_PLAYING || mPlayerState == STATE_PAUSED || mPlayerState == STATE_PREPARED) {
      inSeek = true;
      mSeekPosition = time;
      // Media up to five minutes gets exact seeks: 240000 ms selects Accurate and 600000 ms
      // selects Inaccurate; a duration of 0 from missing media info also selects Accurate.
      mVodPlayer.seekTo(time, getDuration() <= ACCURATE ? IPlayer.SeekMode.Accurate : IPlayer.SeekMode.Inaccurate);
    } else if (mPlayerState == STATE_IDLE || mPlayerState == STATE_PLAY_PENDING) {
      //记录当前的时间轴，准备完成后先 seek 到该位置
      mSeekPosition = time;
      inSeek = false;
    } else {
      inSeek = false;
      Log.e(TAG, "seek fail: " + mPlayerState);
    }

  }


  @Override
  public boolean hasEnoughBuffer() {
    // Never enough before preparation (idle or play pending); otherwise enough unless the phase is
    // still Buffering.
    return mPlayerState == STATE_IDLE || mPlayerState == STATE_PLAY_PENDING ? false : phase != NativePlayerPhase.Buffering;
  }

  /**
   * 媒体信息未就绪时返回 0
   */
  public long getDuration() {
    if (null != mVodPlayer && null != mVodPlayer.getMediaInfo()) {
      return mVodPlayer.getDuration();
    }
    return 0;
  }

  public boolean isNormalState() {
    // False before preparation, while a play is pending and after an error; the activity uses it
    // to ignore taps on the video area.
    return mPlayerState != STATE_IDLE && mPlayerState != UNKNOW && mPlayerState != STATE_PLAY_PENDING && mPlayerState != STATE_ERROR;
  }

  public void setSurfaceView(SurfaceView mSurfaceView) {
    SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
    // Registering the callback lets surfaceCreated and surfaceDestroyed rebind or detach the
    // display each time the surface is recreated.
    surfaceHolder.addCallback(this);
    mSurfaceHolder = surfaceHolder;
    mVodPlayer.setDisplay(surfaceHolder);
    mVodPlayer.redraw();
  }

  /**
   * Frees the native player and detaches the surface callback; call when the screen is destroyed.
   */
  public void release() {
    if (mSurfaceHolder != null) {
      mSurfaceHolder.removeCallback(this);
      mSurfaceHolder = null;
    }
    mVodPlayer.stop();
    mVodPlayer.setDisplay(null);
    mVodPlayer.release();
    // Stopped, so a late play, pause or seek from the sync manager does nothing.
    mPlayerState = STATE_STOPPED;
    mPlayListener = null;
  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
    if (mVodPlayer != null) {
      mVodPlayer.setDisplay(surfaceHolder);
      mVodPlayer.redraw();
    }
  }

  @Override
  public void surfaceChanged(
    SurfaceHolder surfaceHolder, int format, int width,
    int height) {
    VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder
      + " ,  width = " + width + " , height = " + height);
    if (mVodPlayer != null) {
      mVodPlayer.redraw();
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
    if (mVodPlayer != null) {
      // Detaches the display so the player holds no destroyed surface; surfaceCreated attaches the
      // new one.
      mVodPlayer.setDisplay(null);
    }
  }


  @Override
  public void onPrepared() {
    Log.d(TAG, "prepared");

    if (null == mVodPlayer || null == mVodPlayer.getMediaInfo()) {
      //TODO handle error
      return;
    }
    mSourceDuration = mVodPlayer.getDuration();
    if (mPlayerState == STATE_IDLE) {
      mPlayerState = STATE_PREPARED;

      phase = NativePlayerPhase.Pause;

    } else if (mPlayerState == STATE_PLAY_PENDING) {
      // A play arrived before preparation, so any seek that seekTo recorded is applied first, and
      // then playback starts.
      mPlayerState = STATE_PLAYING;
      if (mSeekPosition > 0) {
        mVodPlayer.seekTo(mSeekPosition);
      }
      phase = NativePlayerPhase.Playing;
      mVodPlayer.start();
    } else {
      // In any other state this only marks the phase as paused; the player is not started.
      phase = NativePlayerPhase.Pause;
    }

    if (playerSyncManager != null) {
      playerSyncManager.updateNativePhase(NativePlayerPhase.Pause);
    }
  }

  @Override
  public void onSeekComplete() {
    inSeek = false;
    // Mirrors a finished video seek onto the whiteboard through the sync manager, then clears the
    // target so it is not applied again.
    if (mSeekPosition > 0) {
      playerSyncManager.seek(mSeekPosition, TimeUnit.MILLISECONDS);
      mSeekPosition = 0;
    }
  }

  @Override
  public void onCompletion() {
    Log.d(TAG, "seek complete");
    inSeek = false;

  }

  @Override
  public void onError(ErrorInfo errorInfo) {
    Log.e(TAG, "onError: " + errorInfo.getCode() + " " + errorInfo.getMsg());
    // In the error state isNormalState is false, and play, pause and seekTo do nothing until
    // onStateChanged stores a new state.
    mPlayerState = STATE_ERROR;
    phase = NativePlayerPhase.Pause;
    if (playerSyncManager != null) {
      playerSyncManager.updateNativePhase(phase);
    }
    if (mPlayListener != null) {
      mPlayListener.onPlayStateChanged(false);
    }
  }

  @Override
  public void onStateChanged(int state) {
    // Replaces any local value such as STATE_PLAY_PENDING or STATE_ERROR with the player's code;
    // only codes equal to STATE_PLAYING and STATE_PAUSED reach the listener.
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

  @Override
  public void onInfo(InfoBean infoBean) {
    if (infoBean.getCode() == InfoCode.AutoPlayStart) {

    } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
//        缓存进度
    } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
      long progress = infoBean.getExtraValue();
      // Positions reach the listener, together with the current duration, only while playing and
      // not seeking.
      if (mPlayListener != null && !inSeek && mPlayerState == STATE_PLAYING) {
        mPlayListener.onVideoPositionChanged(progress, getDuration());
      }

    }
  }

  @Override
  public void onRenderingStart() {
    if (mPlayListener != null) {
      mPlayListener.onRenderingStart();
    }
  }

  public void setInSeek(boolean inSeek) {
    // Lets the UI stop position updates while the user drags the seek bar, before any seekTo is
    // issued.
    this.inSeek = inSeek;
  }

  public interface PlayerListener {

    void onPlayStateChanged(boolean isPlaying);

    void onRenderingStart();

    void onVideoPositionChanged(long progress, long mSourceDuration);
  }
}
