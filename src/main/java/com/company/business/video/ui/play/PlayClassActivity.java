/*
 * Plays a recorded class by pairing a NativePlayerClient for the video with a whiteboard Player,
 * tied together by a PlayerSyncManager. When the record data arrives, the video client and the
 * sync manager are created first. The whiteboard player is then created asynchronously, and only
 * once it is ready does stepToPlayer attach the surface, hand the manager to the video client,
 * start playback and enable the controls. Play and pause go through the manager, and seeks go
 * through the video client. The video client reports play state, first frame and position back to
 * update the button, cover view, seek bar and time labels.
 */
package com.company.business.video.ui.play;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.company.business.video.R;
import com.company.business.video.api.data.VideoRecordData;
import com.herewhite.sdk.Player;
import com.herewhite.sdk.PlayerEventListener;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.combinePlayer.PlayerSyncManager;
import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerState;
import com.herewhite.sdk.domain.PlayerTimeInfo;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.UrlInterrupter;

/**
 * 课程回放，包含两个播放器，通过 {@link PlayerSyncManager} 同步：
 * <p>** Native 播放器：视频播放</p>
 * <p>** White 播放器：白板播放</p>
 */
public class PlayClassActivity extends PlayBaseActivity
  implements ClassPlayView, PlayerEventListener, View.OnClickListener, NativePlayerClient.PlayerListener {

  private final String TAG = "mWhiteboardPlayer";
  private final String TAG_Native = "mPlayerClient";

  private ImageView mPauseView;
  private SeekBar mSeekBar;
  private TextView mCurrentTimeView;
  private TextView mDurationView;
  protected boolean mUserIsSeeking;
  protected Player mWhiteboardPlayer;
  protected PlayerSyncManager playerSyncManager;
  private SurfaceView mSurfaceView;
  private WhiteboardView mWhiteboardView;
  private View mProgressView;
  protected NativePlayerClient nativePlayer;

  public static void startClassPlayer(Context context, String questId) {
    Intent intent = new Intent(context, PlayClassActivity.class);
    intent.putExtra("questId", questId);
    context.startActivity(intent);
  }

  @Override
  protected void initView() {
    setContentView(R.layout.activity_play_class);
    mSurfaceView = findViewById(R.id.ui_surface_view);
    mProgressView = findViewById(R.id.ll_video_progress);
    mCurrentTimeView = findViewById(R.id.tv_video_current_time);
    mDurationView = findViewById(R.id.tv_video_duration);
    mPauseView = findViewById(R.id.iv_video_play_state);
    mSeekBar = findViewById(R.id.player_seek_bar);
    //手动添加白板View，并屏蔽其触摸事件
    mWhiteboardView = new WhiteboardView(this);
    FrameLayout android_white = findViewById(R.id.ui_play_container);
    // Index 0 puts the whiteboard beneath the container's other children; returning true consumes
    // each touch.
    android_white.addView(mWhiteboardView, 0);
    mWhiteboardView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    // Selected means playing: onClickPause pauses when the button is selected and plays otherwise,
    // and onPlayStateChanged keeps the button in line with the video.
    mPauseView.setSelected(true);
    findViewById(R.id.iv_play_back).setOnClickListener(this);
    findViewById(R.id.video_empty_view).setOnClickListener(this);
  }

  @Override
  public void onGetRecordData(VideoRecordData data) {
    // An empty file list leaves nothing to play, so the screen closes; only the first file's URL
    // is used.
    if (data.getRecordFiles() == null || data.getRecordFiles().size() == 0) {
      showToast("播放地址已失效，请联系客服~");
      finish();
      return;
    }
    try {
      nativePlayer = new NativePlayerClient(this);
      nativePlayer.init(data.getRecordFiles().get(0).getFileUrl(), this);

      // The manager takes the video client at construction; the whiteboard player is added later
      // in stepToPlayer.
      playerSyncManager = new PlayerSyncManager(nativePlayer, new PlayerSyncManager.Callbacks() {
        @Override
        public void startBuffering() {
          Log.d(TAG_Native, "startBuffering: ");
        }

        @Override
        public void endBuffering() {
          Log.d(TAG_Native, "endBuffering: ");
        }
      });
    } catch (Throwable e) {
      // If video creation fails, there is nothing to play, so the screen closes.
      Log.e(TAG_Native, "create fail", e);
      showToast("播放地址已失效，请联系客服~");
      finish();
      return;
    }

    //创建白板播放器
    WhiteSdk whiteSdk = new WhiteSdk(mWhiteboardView, this, new WhiteSdkConfiguration("YOUR_APP_IDENTIFIER"), new UrlInterrupter() {
      @Override
      public String urlInterrupter(String sourceUrl) {
        return sourceUrl;
      }
    });
    PlayerConfiguration playerConfiguration = new PlayerConfiguration(data.getUuid(), data.getRoomToken());
    //指定播放时长 60 秒
    playerConfiguration.setDuration(60000L);
    whiteSdk.createPlayer(playerConfiguration, this, new Promise<Player>() {
      @Override
      public void then(Player player) {
        stepToPlayer(player);
      }

      @Override
      public void catchEx(SDKError t) {
        //创建失败
        alert("create mWhiteboardPlayer error, ", t.getJsStack());
      }
    });
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_play_back) {
      finish();
    } else if (id == R.id.video_empty_view) {
      // Taps are ignored until the video is prepared, and also after an error.
      if (nativePlayer != null && (!nativePlayer.isNormalState())) {
        return;
      }
      if (mProgressView.getVisibility() == View.VISIBLE) {
        mProgressView.setVisibility(View.GONE);
        mProgressView.removeCallbacks(mUpdateDismissRunnable);
      } else {
        mProgressView.setVisibility(View.VISIBLE);
        mProgressView.removeCallbacks(mUpdateDismissRunnable);
        // Shows the progress bar for ten seconds; removing the pending runnable first restarts the
        // timer on each tap.
        mProgressView.postDelayed(mUpdateDismissRunnable, 10 * 1000L);
      }
    } else if (id == R.id.iv_video_play_state) {
      onClickPause();
    }
  }

  private Runnable mUpdateDismissRunnable = new Runnable() {
    @Override
    public void run() {
      mProgressView.setVisibility(View.GONE);
    }
  };

  private boolean isPlayable() {
    // All three exist only after the whiteboard player has been created, so play, pause and seek
    // do nothing before that.
    return playerSyncManager != null && mWhiteboardPlayer != null && nativePlayer != null;
  }

  protected void onClickPause() {
    if (mPauseView.isSelected()) {
      mPauseView.setSelected(false);
      pause();
    } else {
      mPauseView.setSelected(true);
      play();
    }
  }

  /**
   * 通过同步管理器同时播放视频与白板
   */
  protected void play() {
    if (isPlayable()) {
      playerSyncManager.play();
    }
  }

  protected void pause() {
    if (isPlayable()) {
      playerSyncManager.pause();
    }
  }

  protected void seek(float timeRang) {
    if (isPlayable()) {
      double targetTime = timeRang / 100.0F;
      // timeRang is a 0 to 100 percentage, so 50 on a 600000 ms video seeks to 300000 ms.
      nativePlayer.seekTo((long) (nativePlayer.getDuration() * targetTime));
      mSeekBar.setProgress((int) timeRang);
    }
  }

  @Override
  public void onPhaseChanged(PlayerPhase phase) {
    // Forwards whiteboard phase changes so the manager sees the phases of both players.
    playerSyncManager.updateWhitePlayerPhase(phase);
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
    Log.v(TAG, "onScheduleTimeChanged: " + time);
  }

  @Override
  public void onCatchErrorWhenAppendFrame(SDKError error) {
    showToast(error.getJsStack());
  }

  @Override
  public void onCatchErrorWhenRender(SDKError error) {
    showToast(error.getJsStack());
  }

  private void stepToPlayer(Player player) {
    mWhiteboardPlayer = player;

    // The order matters: the manager gets the whiteboard player and the video client gets the
    // manager before play, because the video client's play in the idle state calls the manager.
    playerSyncManager.setWhitePlayer(player);
    //设置视频显示的 Surface
    nativePlayer.setSurfaceView(mSurfaceView);

    nativePlayer.setPlayerSyncManager(playerSyncManager);

    // Starts the whiteboard at its beginning, then plays both players through the manager.
    player.seekToScheduleTime(0);
    this.play();

    mPauseView.setOnClickListener(this);
    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      int userSelectedPosition = 0;

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        mUserIsSeeking = true;
        if (nativePlayer != null) {
          // Stops position updates from moving the bar under the user's finger.
          nativePlayer.setInSeek(true);
        }
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          // Only changes made by the user are kept, so progress set by position updates is never
          // the seek target.
          userSelectedPosition = progress;
        }
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        mUserIsSeeking = false;
        // Seeks to the last dragged position; if this touch changed nothing, it reuses the
        // previous drag's value, or 0 before any drag.
        seek(userSelectedPosition);
      }
    });

  }


  @Override
  public boolean isBaseOnWidth() {
    return false;
  }

  @Override
  public void onRenderingStart() {
    findViewById(R.id.ui_camera_muted).setVisibility(View.GONE);
  }

  @Override
  public void onPlayStateChanged(boolean isPlaying) {
    mPauseView.setSelected(isPlaying);
  }

  @Override
  public void onVideoPositionChanged(long progress, long mSourceDuration) {
    if (mUserIsSeeking) {
      return;
    }
    // Percentage from the video position, so 30000 of 120000 ms gives 25; skipped while the user
    // drags.
    double targetRang = ((float) progress / mSourceDuration);
    mSeekBar.setProgress((int) (targetRang * 100.0));
    mCurrentTimeView.setText(formatVideoTime(progress));
    mDurationView.setText(formatVideoTime(mSourceDuration));

  }


  /**
   * 白板播放器的时间进度百分比
   */
  float playerProgress() {
    if (mWhiteboardPlayer != null && mWhiteboardPlayer.getPlayerPhase() != PlayerPhase.waitingFirstFrame) {
      PlayerTimeInfo timeInfo = mWhiteboardPlayer.getPlayerTimeInfo();
      // Schedule time as a percentage, so 15000 of 60000 gives 25; returns 0 before the player
      // exists or while it waits for the first frame.
      return Float.valueOf(timeInfo.getScheduleTime()) / timeInfo.getTimeDuration() * 100;
    } else {
      return 0;
    }
  }

  @Override
  protected void onDestroy() {
    // Pauses both players through the manager before the video client is released.
    pause();
    if (nativePlayer != null) {
      nativePlayer.release();
    }
    if (mWhiteboardPlayer != null) {
      mWhiteboardPlayer = null;
    }
    mPauseView.removeCallbacks(mUpdateDismissRunnable);
    super.onDestroy();
  }
}
