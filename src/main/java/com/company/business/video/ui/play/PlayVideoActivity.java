/*
 * Plays a recorded video in a full-screen activity whose player controls hide themselves after a
 * delay. The static starter passes a question id and an optional teacher id as extras. When record
 * data arrives through onGetRecordData, the activity builds a VodPlayerClient on the surface view
 * using the first record file's URL. The client then calls back onPlayStateChanged and
 * onCurrentPositionChanged to drive the play button, the seek bar and the time labels. Seek-bar
 * drags pause those progress updates and seek by percentage, and onDestroy cancels the pending
 * hide and releases the player.
 */
package com.company.business.video.ui.play;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.company.business.video.R;
import com.company.business.video.api.data.VideoRecordData;

public class PlayVideoActivity extends PlayBaseActivity implements ClassPlayView, View.OnClickListener, VodPlayerClient.PlayerListener {
    private SurfaceView mSurfaceView;
    private ImageView mPlayStateView;
    private View mFunctionView;
    private TextView mCurrentTimeView;
    private TextView mDurationView;
    private SeekBar mSeekBar;
    private boolean mUserIsSeeking;
    protected VodPlayerClient mPlayerClient;

    /**
     * Hides the control overlay; it is posted 10 seconds after the overlay is shown, and removed
     * when the overlay is hidden by a tap or the activity is destroyed.
     */
    private Runnable mUpdateDismissRunnable = new Runnable() {
        @Override
        public void run() {
            mFunctionView.setVisibility(View.GONE);
        }
    };

    /**
     * The questId extra is always put, even when null, but teaId is put only when non-empty, so a
     * receiver sees teaId missing rather than empty.
     */
    public static void startVideoPlayer(Context context, String questId, String teaId) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("questId", questId);
        if (!TextUtils.isEmpty(teaId)) {
            intent.putExtra("teaId", teaId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_play_video);
        mSurfaceView = findViewById(R.id.video_surface_view);
        mFunctionView = findViewById(R.id.fl_function_action);
        mCurrentTimeView = findViewById(R.id.tv_video_current_time);
        mDurationView = findViewById(R.id.tv_video_duration);
        mPlayStateView = findViewById(R.id.iv_video_play_state);
        mPlayStateView.setOnClickListener(this);
        findViewById(R.id.iv_play_back).setOnClickListener(this);
        findViewById(R.id.iv_play_share).setOnClickListener(this);
        findViewById(R.id.video_empty_view).setOnClickListener(this);

        mSeekBar = findViewById(R.id.player_seek_bar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Keeps the last user-dragged value across drags, so a touch that ends without a user
            // change seeks to the previous drag's value, or to 0 on the first touch.
            int userSelectedPosition = 0;

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While this flag is set, onCurrentPositionChanged ignores player updates so the
                // thumb is not pulled away from the finger; setInSeek also stops the client from
                // sending position callbacks.
                mUserIsSeeking = true;
                if (mPlayerClient != null) {
                    mPlayerClient.setInSeek(true);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    userSelectedPosition = progress;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mUserIsSeeking = false;
                // The value is a 0–100 percentage, the same scale onCurrentPositionChanged uses
                // when it multiplies position/duration by 100.
                seek(userSelectedPosition);
            }
        });
    }


    @Override
    public void onGetRecordData(VideoRecordData data) {
        // With no record file there is nothing to play, so the screen closes; otherwise only the
        // first file is played.
        if (data.getRecordFiles() == null || data.getRecordFiles().size() == 0) {
            showToast("播放地址已失效，请联系客服~");
            finish();
            return;
        }
        // The client registers its own surface callbacks on mSurfaceView, and init prepares the
        // source, which starts playing once prepared.
        mPlayerClient = new VodPlayerClient(this, mSurfaceView);
        mPlayerClient.init(data.getRecordFiles().get(0).getFileUrl(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play_back) {
            finish();
        } else if (id == R.id.video_empty_view) {
            //播放器未处于正常状态时不处理点击
            if (mPlayerClient != null && !mPlayerClient.isNormalState()) {
                return;
            }
            // The callback is removed before each post, so at most one hide is pending and each
            // new tap restarts the full 10-second timer.
            if (mFunctionView.getVisibility() == View.VISIBLE) {
                mFunctionView.setVisibility(View.GONE);
                mFunctionView.removeCallbacks(mUpdateDismissRunnable);
            } else {
                mFunctionView.setVisibility(View.VISIBLE);
                mFunctionView.removeCallbacks(mUpdateDismissRunnable);
                mFunctionView.postDelayed(mUpdateDismissRunnable, 10 * 1000);
            }
        } else if (id == R.id.iv_video_play_state) {
            if (mPlayerClient != null) {
                // The client ignores this tap unless it is playing, prepared, paused or completed.
                mPlayerClient.switchPlayState();
            }
        }
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        mPlayStateView.setSelected(isPlaying);
    }

    @Override
    public void onCurrentPositionChanged(long position, long duration) {
        if (mUserIsSeeking) {
            return;
        }
        // For example, position 30000 with duration 120000 gives 0.25, so the bar is set to 25.
        double progress = (float) position / duration;
        mSeekBar.setProgress((int) (progress * 100));

        mCurrentTimeView.setText(formatVideoTime(position));
        mDurationView.setText(formatVideoTime(duration));
    }

    /**
     * Example: progress 40 with a duration of 200000 seeks to 80000; the bar is set right away
     * because the client sends no position updates until the seek completes. Nothing happens
     * before the player exists.
     */
    protected void seek(float progress) {
        if (mPlayerClient != null) {
            double percentage = progress / 100.0f;
            mPlayerClient.seekTo((long) (mPlayerClient.getDuration() * percentage));
            mSeekBar.setProgress((int) progress);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending hide so it cannot run on a destroyed view, then frees the player
        // before the base teardown.
        mFunctionView.removeCallbacks(mUpdateDismissRunnable);
        if (mPlayerClient != null) {
            mPlayerClient.release();
        }
        super.onDestroy();
    }
}
