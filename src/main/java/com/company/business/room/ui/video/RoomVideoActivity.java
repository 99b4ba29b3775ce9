/*
 * Runs a one-to-one video call for a class. The activity reads identity, role and channel data
 * from the launch intent, joins the RTC channel as a broadcaster and drives the UI from RTC engine
 * callbacks. After joining, role 100 asks the presenter to start the class at once; every other
 * role waits up to 60 seconds for the remote user, with a video effect running, before giving up.
 * The remote user joining starts the call timer and the RoomManager timer, and the remote user
 * leaving closes the screen. Every exit goes through the overridden finish, which reports class
 * end to RoomManager.
 */
package com.company.business.room.ui.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.company.business.room.R;
import com.company.business.room.api.BaseActivity;
import com.company.business.room.api.RoomManager;
import com.company.business.room.util.AppUtil;
import com.company.business.room.util.ToastUtils;
import com.company.business.room.widget.dialog.ConfirmDialog;
import com.company.business.room.widget.video.UIVideoPreviews;
import com.company.business.room.widget.video.UIVideoTimeView;
import com.company.component.room.RtcEngineClient;
import com.company.component.room.callback.IRtcEngineEvent;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import me.jessyan.autosize.internal.CustomAdapt;

public class RoomVideoActivity extends BaseActivity implements CustomAdapt, IRtcEngineEvent, View.OnClickListener, RoomVideoView {
    private RoomVideoPresenter mPresenter;
    private ImageView ivAudioMuted;
    private ImageView ivRoomFinished;
    private long mStartMills;
    /**
     * True once the remote user has joined; it gates showing the action bar and restarting the
     * timer in onResume.
     */
    private boolean isJoined;

    private int userId, userRole;
    private String userName, roomName;
    private String channelId, rtcToken, questId, teacherId;

    private UIVideoTimeView tvVideoTime;
    private View uiVideoAction;
    private View uiVideoPreview;
    private UIVideoPreviews uiVideoPreviews;

    @Override
    protected void initConfig() {
        super.initConfig();
        // 点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room_video;
    }

    @Override
    protected void initView() {
        uiVideoPreviews = findViewById(R.id.ui_room_video_multi);

        uiVideoPreview = findViewById(R.id.ui_room_video_preview);
        uiVideoAction = findViewById(R.id.ui_room_video_action);
        ivAudioMuted = findViewById(R.id.iv_room_audio_mute);
        ivRoomFinished = findViewById(R.id.iv_room_video_finish);
        tvVideoTime = findViewById(R.id.tv_room_video_time);
        tvVideoTime.setMinutesFormat(true);

        ivAudioMuted.setOnClickListener(this);
        ivRoomFinished.setOnClickListener(this);
        findViewById(R.id.iv_room_camera_change).setOnClickListener(this);
        findViewById(R.id.ui_room_video_empty).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        userId = intent.getIntExtra("userId", 0);
        // An intent without a role defaults to 100, the role that starts the class right after
        // joining.
        userRole = intent.getIntExtra("userRole", 100);
        questId = intent.getStringExtra("quest_id");
        teacherId = intent.getStringExtra("teacher_id");
        userName = intent.getStringExtra("userName");
        roomName = intent.getStringExtra("roomName");
        channelId = intent.getStringExtra("channelId");
        rtcToken = intent.getStringExtra("rtcToken");

        mPresenter = new RoomVideoPresenter();
        // The presenter is built and attached here, so getPresenter is usable only after initData.
        mPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void initPage() {
        // Role 100 uses the small local-view layout.
        uiVideoPreviews.intLocalSmallMode(getLocalRole() == 100);
        RtcEngineClient.getInstance().initializeRtcEngine(this)
                .addEventHandler(this)
                .resetVideoEncoderConfiguration()
                .setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                .joinChannel(getRtcToken(), getChannelId(), null, getLocalUid());
    }

    /**
     * Waiting timeout posted in onJoinChannelSuccess for roles other than 100; onRemoteUserJoined
     * and onDestroy cancel it.
     */
    private Runnable mLevelRunnable = () -> {
        ToastUtils.showShort(getAttachContext(), "对方无响应，请您约好上课时间！");
        finish();
    };

    private Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            uiVideoAction.setVisibility(View.GONE);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_room_video_cancel) {//取消上课
            onCancelClass();
        } else if (id == R.id.ui_room_video_empty) {
            // The action bar can be shown only after the remote user has joined, or at any time
            // for role 100. Each tap removes the pending hide and posts a new one, so the bar
            // stays visible for 10 seconds after the last tap.
            if (isJoined || getLocalRole() == 100) {
                uiVideoAction.setVisibility(View.VISIBLE);
                uiVideoAction.removeCallbacks(mDismissRunnable);
                uiVideoAction.postDelayed(mDismissRunnable, 10000);
            }
        } else if (id == R.id.iv_room_audio_mute) {// 静音
            // The icon's selected state mirrors the mute state: a selected icon means the local
            // audio stream is muted.
            boolean isSelected = ivAudioMuted.isSelected();
            ivAudioMuted.setSelected(!isSelected);
            RtcEngineClient.getInstance().muteLocalAudioStream(!isSelected);
        } else if (id == R.id.iv_room_camera_change) {// 前置、后置摄像头更改
            RtcEngineClient.getInstance().switchCamera();
        } else if (id == R.id.iv_room_video_finish) {// 引导下课
            ConfirmDialog.create(getString(R.string.confirm_leave_room_content), (confirm) -> {
                if (confirm) {
                    // The finish control is disabled so a second confirm cannot send another
                    // request; onFinishClassFail re-enables it.
                    ivRoomFinished.setEnabled(false);
                    if (getLocalRole() == 102) {//老师
                        // Sends the elapsed time since the remote user joined, in milliseconds.
                        getPresenter().finishClass(getQuestId(), getTeacherId(), System.currentTimeMillis() - mStartMills);
                    } else {
                        // This goes through this class's own finish override, so
                        // RoomManager.onFinishClass is reported on this path too.
                        finish();
                    }
                }
            }).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public Context getAttachContext() {
        return this;
    }

    @Override
    public void onCancelClass() {
        ToastUtils.showShort(getAttachContext(), "上课已取消！");
        finish();
    }

    @Override
    public void onCancelClassFail() {
        ToastUtils.showShort(getAttachContext(), "上课取消失败！");
    }

    //老师下课接口
    @Override
    public void onFinishClass() {
        ToastUtils.showShort(getAttachContext(), "已下课！");
        // The timer is stopped with true here; onStop and onDestroy pass false.
        RoomManager.getInstance().onStopTimer(0, getQuestId(), true);
        finish();
    }

    //老师下课失败
    @Override
    public void onFinishClassFail() {
        ToastUtils.showShort(getAttachContext(), "下课失败！");
        ivRoomFinished.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Runs on every exit path, including cancel, timeout, remote user offline and presenter
        // finish, always with code 0.
        RoomManager.getInstance().onFinishClass(this, 0, getQuestId(), getLocalRole());
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The RoomManager timer is restarted on resume only after the remote user has joined, to
        // pair with the stop in onStop.
        if (isJoined) {
            // 老师学生计时
            RoomManager.getInstance().onStartTimer(0, getQuestId());
        }
    }

    @Override
    protected void onStop() {
        // 老师学生计时
        RoomManager.getInstance().onStopTimer(0, getQuestId(), false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed before teardown so a late timeout cannot call finish on a
        // destroyed activity. The engine is destroyed after this activity's handler is removed.
        uiVideoPreview.removeCallbacks(mLevelRunnable);
        uiVideoAction.removeCallbacks(mDismissRunnable);
        RtcEngineClient.getInstance().stopVideoEffect();
        RtcEngineClient.getInstance().removeEventHandler(this);
        RtcEngineClient.getInstance().destroy();
        // 老师学生计时
        RoomManager.getInstance().onStopTimer(0, getQuestId(), false);
        super.onDestroy();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // RTC callbacks are handled on the UI thread because they touch views.
        runOnUiThread(() -> {
            uiVideoPreviews.startPreview();
            RtcEngineClient.getInstance().muteLocalVideoStream(false);
            if (getLocalRole() == 100) {
                // Role 100 tells the presenter to start the class. Other roles show the waiting
                // view, arm the 60-second timeout, enable the cancel button and start the video
                // effect.
                getPresenter().startClass(getQuestId(), getTeacherId(), getLocalRole());
            } else {
                uiVideoPreview.setVisibility(View.VISIBLE);
                uiVideoPreview.removeCallbacks(mLevelRunnable);
                uiVideoPreview.postDelayed(mLevelRunnable, 60000);
                // 等待期间可主动取消上课
                findViewById(R.id.iv_room_video_cancel).setOnClickListener(this);
                RtcEngineClient.getInstance().startVideoEffect();
            }
        });
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onRemoteUserJoined(int uid, int elapsed) {
        runOnUiThread(() -> {
            RtcEngineClient.getInstance().stopVideoEffect();
            uiVideoPreview.removeCallbacks(mLevelRunnable);
            uiVideoPreview.setVisibility(View.GONE);

            // The class clock starts here, not at join, so durations count only time with both
            // sides present.
            mStartMills = System.currentTimeMillis();
            tvVideoTime.start();
            isJoined = true;
            // 老师学生计时
            RoomManager.getInstance().onStartTimer(0, getQuestId());
        });
    }

    @Override
    public void onRemoteUserOffline(int uid, int reason) {
        runOnUiThread(() -> {
            ToastUtils.showShort(this, "对方已离开！");
            finish();
        });
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    }

    @Override
    public void onRemoteUserMuteAudio(int uid, boolean muted) {
        runOnUiThread(() -> uiVideoPreviews.muteAudio(muted));
    }

    @Override
    public void onRemoteUserMuteVideo(int uid, boolean muted) {
        runOnUiThread(() -> uiVideoPreviews.muteVideo(muted));
    }

    @Override
    public void onRemoteVideoFrame(int uid, int state, int reason, int elapsed) {
        runOnUiThread(() -> {
            // Only the first remote uid whose video frame arrives is bound to the view; a
            // getRemoteUid of 0 means none is bound yet.
            if (uiVideoPreviews.getRemoteUid() == 0) {
                uiVideoPreviews.startRemoteView(uid);
            }
        });
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning true makes AutoSize adapt by screen width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return AppUtil.getDesignWidth(getAttachContext());
    }

    public RoomVideoPresenter getPresenter() {
        return mPresenter;
    }

    public int getLocalUid() {
        return userId;
    }

    public int getLocalRole() {
        return userRole;
    }

    public String getQuestId() {
        return questId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getLocalUserName() {
        return userName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getRtcToken() {
        return rtcToken;
    }
}
