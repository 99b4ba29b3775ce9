/*
 * Runs a one-to-one live class screen for a teacher (role 102) or a student (role 100), sharing
 * video, audio and a whiteboard. Setup runs in order: initView binds the two media views and the
 * control bar, initData works out the role and initialises the presenter, and initPage registers
 * with the RTC engine, lays out the page for the role and asks the presenter for a token. The
 * presenter answers through the LiveOne2OneImpl callbacks, and onLiveChannelJoined then joins the
 * RTC channel and the whiteboard room. Command messages (apply, accept, reject, finish, board fold
 * and lock) drive the class state, while RTC events update mute state, volume and remote video on
 * the local and remote views.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.live;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.SurfaceView;
import android.widget.Toast;

import com.company.business.room.api.RoomManager;
import com.company.business.room.api.mvp.factory.CreatePresenter;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.util.AppUtil;
import com.company.component.room.RtcEngineClient;
import com.company.component.room.callback.IRtcEngineEvent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveDialog;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.widget.LiveOne2OneMedia;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.widget.LiveOne2OneMediaContainer;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.widget.LiveOne2OneMediaControl;
import com.briletix.faqs.student.R;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.VideoCanvas;

import me.jessyan.autosize.internal.CustomAdapt;

@CreatePresenter(LiveOne2OnePresenter.class)
public class LiveOne2OneActivity extends LiveBaseActivity<LiveOne2OnePresenter> implements
        CustomAdapt, LiveOne2OneImpl, IRtcEngineEvent, LiveOne2OneMediaControl.MediaControlCallback {

    /**
     * Room id from the launch intent, used for presenter init, the token request and the finish
     * notifications.
     */
    private String mRoomId;
    /**
     * Anchor (teacher) user id from the intent; when it equals userId, this device is the teacher.
     */
    private int mAnchorId;

    private LiveOne2OneMedia mStudentMediaView;
    private LiveOne2OneMedia mTeacherMediaView;

    /**
     * Each points to the teacher or student view, chosen by role in initPage; one shows this
     * device's camera and the other shows the remote party.
     */
    private LiveOne2OneMedia mLocalMediaView;
    private LiveOne2OneMedia mRemoteMediaView;

    private LiveOne2OneMediaControl mMediaController;

    /**
     * Wall-clock milliseconds at class start; stopClass sends the current time minus this value as
     * the class duration.
     */
    private long mStartMills;

    /**
     * Set by setupLocalVideoTime after ACCEPT (teacher) or onAcceptWithStartClass (student); it
     * decides whether back opens the end-class dialog and whether ACCEPT resets the start time.
     */
    private boolean isClassStarted;

    /**
     * Makes sure the remote surface is attached only on the first remote video frame callback.
     */
    private boolean mRemoteVideoAttached;

    /**
     * Puts the room id and anchor id under the same extra keys that initData reads back.
     */
    public static void startLiveOne2One(Context context, String roomId,
                                        int anchorId) {
        Intent intent = new Intent(context, LiveOne2OneActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("anchorId", anchorId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_one_2_one;
    }

    @Override
    protected void initView() {
        mTeacherMediaView = findViewById(R.id.v_live_media_teacher);
        mStudentMediaView = findViewById(R.id.v_live_media_student);

        mMediaController = findViewById(R.id.v_live_control);

        LiveOne2OneMediaContainer container = findViewById(R.id.v_live_media_container);

        // Both views are given the same raw container from the media container view.
        mTeacherMediaView.init(this, container.getRawMediaContainer(), 0);
        mStudentMediaView.init(this, container.getRawMediaContainer(), 1);

        mMediaController.setControlCallback(this);
    }

    @Override
    protected void initData() {
        super.initData();

        userRole = getIntent().getIntExtra("anchorId", 0);
        mRoomId = getIntent().getStringExtra("roomId");
        mAnchorId = getIntent().getIntExtra("anchorId", 0);
        // 102：老师（主播），100：学生
        userRole = (mAnchorId == userId) ? 102 : 100;

        // The role comes from comparing the anchor id with the logged-in userId; for example
        // anchorId 7 with userId 7 gives 102 (teacher), and userId 9 gives 100 (student).
        getPresenter().init(mRoomId, String.valueOf(userId), userRole);
    }

    @Override
    protected void initPage() {
        super.initPage();

        // Runs before the page setup, because setupLocalMedia calls setupLocalVideo and
        // startPreview on this engine.
        joinRoomChannel();

        if (userRole == 102) {
            setupTeacherPage();
        } else {
            setupStudentPage();
        }

        showLoading("正在进入房间...");
        // The request ends in onLiveChannelJoined or onLiveChannelFail, and both hide this loading
        // state.
        getPresenter().fetchTokenData(mRoomId);
    }

    // 老师邀请学生上课
    @Override
    public void startClass() {
        // The loading state stays up until the presenter reports back through
        // onInvitationForClass.
        showLoading("正在邀请学生上课..");
        getPresenter().sendInvitationMessage();
    }

    // 老师结束上课，通知
    @Override
    public void stopClass() {
        // The finish message is sent only after confirmation; on success, onSendWithFinishClass
        // closes the screen.
        new LiveDialog.Builder(this).setContent("确认下课？")
                .setOnConfirmListener("确定", (dialog, which) -> {
                    dialog.dismiss();
                    showLoading("通知学生下课");
                    getPresenter().finishClassWithMessage(mRoomId, String.valueOf(mAnchorId),
                            (System.currentTimeMillis() - mStartMills));
                }).show();
    }

    /**
     * Initialises the shared RtcEngineClient and adds this activity as an event handler; onDestroy
     * removes it.
     */
    protected void joinRoomChannel() {
        RtcEngineClient.getInstance()
                .initializeRtcEngine(this)
                .addEventHandler(this);
    }

    /**
     * Teacher layout: the teacher view is large and local, the student view is small and remote,
     * and each view's zoom button calls setupVideoZoom to swap which video is enlarged.
     */
    private void setupTeacherPage() {
        // 老师控制画板
        mBoardFragment.viewModeLockType = 1;

        mTeacherMediaView.setSmallMode(false);
        mStudentMediaView.setSmallMode(true);

        setupLocalMedia(mTeacherMediaView, false, false);
        setupRemoteMedia(mStudentMediaView, false, false);

        mTeacherMediaView.setZoomOnclickListener(true, v -> setupVideoZoom(true));

        mStudentMediaView.setZoomOnclickListener(true, v -> setupVideoZoom(false));
    }

    /**
     * Mirrors the teacher layout, with the student view large and local, the teacher view small
     * and remote, and no zoom listeners.
     */
    private void setupStudentPage() {
        mTeacherMediaView.setSmallMode(true);
        mStudentMediaView.setSmallMode(false);

        setupLocalMedia(mStudentMediaView, false, false);
        setupRemoteMedia(mTeacherMediaView, false, false);
    }

    /**
     * Makes mediaView the local view and wires its audio and video buttons to flip the current
     * mute state. It then binds a local SurfaceView to the engine as broadcaster and starts the
     * preview. The click handlers read mLocalMediaView when clicked, so they follow any later
     * reassignment.
     */
    private void setupLocalMedia(LiveOne2OneMedia mediaView, boolean audioMute, boolean videoMute) {
        mLocalMediaView = mediaView;

        mLocalMediaView.setOnClickAudioListener(v -> {
            muteLocalAudio(!mLocalMediaView.isAudioMuted());
        });

        mLocalMediaView.setOnClickVideoListener(v -> {
            muteLocalVideo(!mLocalMediaView.isVideoMuted());
        });

        mLocalMediaView.setOnClickCameraListener(v -> {
            RtcEngineClient.getInstance().switchCamera();
        });

        mLocalMediaView.setVideoMuted(audioMute);
        mLocalMediaView.setAudioMuted(videoMute);

        SurfaceView surfaceView = mLocalMediaView.setupLocalSurfaceView();
        // 渲染模式 1，客户端角色 1（主播）
        RtcEngineClient.getInstance().setupLocalVideo(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN)
                .setClientRole(Constants.CLIENT_ROLE_BROADCASTER);

        // Pushes the starting mute state to the engine; muting video here also adds the offline
        // watermark.
        muteLocalAudio(audioMute);
        muteLocalVideo(videoMute);

        RtcEngineClient.getInstance().startPreview();
    }

    /**
     * Only records the remote view and its starting flags; onRemoteVideoFrame attaches the remote
     * surface later.
     */
    private void setupRemoteMedia(LiveOne2OneMedia mediaView, boolean audioMute, boolean videoMute) {
        mRemoteMediaView = mediaView;

        mRemoteMediaView.setVideoMuted(audioMute);
        mRemoteMediaView.setAudioMuted(videoMute);
    }

    /**
     * Passes opposite flags to the two views: zoomLocal true gives the local view false and the
     * remote view true.
     */
    private void setupVideoZoom(boolean zoomLocal) {
        if (mLocalMediaView != null) {
            mLocalMediaView.setMediaSurfaceViewMode(!zoomLocal);
        }
        if (mRemoteMediaView != null) {
            mRemoteMediaView.setMediaSurfaceViewMode(zoomLocal);
        }
    }

    /**
     * Shown to the student on APPLY. Reject sends a reject message, and accept asks the presenter
     * to start the class with an accept message.
     */
    private void showApplyClassDialog() {
        new LiveDialog.Builder(this)
                .setContent("您是否同意老师上课？")
                .setOnCancelListener("拒绝", (dialog, which) -> {
                    dialog.dismiss();
                    getPresenter().sendRejectMessage();
                }).setOnConfirmListener("同意", (dialog, which) -> {
            dialog.dismiss();
            getPresenter().startClassWithAcceptMessage(mRoomId, String.valueOf(mAnchorId), userRole);
        }).show();
    }

    // 老师：学生同意上课
    private void prepareTeacherClassStarted() {
        // Sets the start time only on the first ACCEPT, so a repeated ACCEPT does not restart the
        // class clock.
        if (!isClassStarted) {
            mStartMills = System.currentTimeMillis();
        }
        ToastUtils.showText("学生已准备好听您的精彩课程~~", Toast.LENGTH_LONG);
        // Marks the class as started, tells the control bar, then unmutes the teacher's video,
        // which clears the watermark.
        setupLocalVideoTime(true);
        muteLocalVideo(false);
    }

    // 老师： 学生拒绝上课
    private void receiveRejectMessage() {
        ToastUtils.showText("学生拒绝现在上课，请您与学生协商上课时间", Toast.LENGTH_LONG);
    }

    @Override
    public void onLiveChannelJoined(LiveOne2OneToken tokenData) {
        hideLoading();

        // Command-message listening is added here, once the token data has arrived.
        addRtmEventListener();

        // This sets a provisional class start time on join. prepareTeacherClassStarted replaces it
        // on the first ACCEPT, so the duration sent at stopClass counts from the accept.
        mStartMills = System.currentTimeMillis();

        mMediaController.startMediaController(userRole);

        // Volume reports arrive every 500 ms in onAudioVolumeIndication. The join uses the token's
        // channel name and uid as a broadcaster in a live-broadcasting channel, with "ss_" plus
        // the process id as the extra info string.
        RtcEngineClient.getInstance().enableAudioVolumeIndication(500, 3)
                .setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                .setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                .joinChannel(tokenData.getRtcToken(), tokenData.getChannelName(),
                        "ss_" + Process.myPid(), tokenData.getUid());

        // The last argument is true only for the teacher role 102.
        mBoardFragment.setupRoom(tokenData.getUuid(), tokenData.getRoomToken(), userRole == 102);
    }

    @Override
    public void onLiveChannelFail(int code, String error) {
        hideLoading();
        // Falls back to a generic message when the presenter gives no error text.
        ToastUtils.showText(error != null ? error : "直播失败，请稍后重试...", Toast.LENGTH_LONG);
    }

    @Override
    public void onInvitationForClass(boolean success) {
        // UI work is posted with runOnUiThread so the presenter callback can run on any thread.
        runOnUiThread(() -> {
            hideLoading();
            ToastUtils.showText(success ? "已邀学生上课，请等待对方确认！" : "操作失败，请稍后重试！", Toast.LENGTH_LONG);
        });
    }

    @Override
    public void onAcceptWithStartClass() {
        // Student side: unmutes the student's own video, marks the class as started and keeps the
        // student view enlarged.
        runOnUiThread(() -> {
            ToastUtils.showText("老师要讲课了呦~~", Toast.LENGTH_LONG);
            muteLocalVideo(false);
            setupLocalVideoTime(true);

            setStudentReview();
        });
    }

    @Override
    public void onSendWithFinishClass(boolean success) {
        runOnUiThread(() -> {
            hideLoading();

            if (success) {
                // Reports the finish with mAnchorId as the id argument, then closes the screen; on
                // failure the screen stays open with loading hidden.
                RoomManager.getInstance().onFinishClass(this, 0, String.valueOf(mAnchorId), userRole);
                ToastUtils.showText("下课啦，下堂课见！", Toast.LENGTH_LONG);
                finish();
            }
        });
    }

    @Override
    public boolean expandWhiteboard(boolean fold, long delay) {
        // Changes the local layout first, then sends the fold state and delay through the
        // presenter; it always returns true.
        onMediaViewModeChanged(fold);

        // 发送画板状态
        getPresenter().submitWhiteboardStatus(fold, delay);

        return true;
    }

    @Override
    protected void onReceivedCmdMessage(CmdMsg message) {
        // Maps the raw cmd to a Cmd; values not handled below go to the base class.
        final Cmd cmd = Cmd.get(message.cmd);

        switch (cmd) {
            case APPLY:
                showApplyClassDialog();
                break;
            case ACCEPT:
                prepareTeacherClassStarted();
                break;
            case REJECT:
                receiveRejectMessage();
                break;
            case FINISH_CLASS:
                // The other side ended the class, so the screen closes without the confirm dialog.
                RoomManager.getInstance().onFinishClass(this, 0, mRoomId, userRole);
                ToastUtils.showText("下课啦，下堂课见！", Toast.LENGTH_LONG);
                finish();
                break;
            case UNFOLD_BOARD:
                onMediaViewModeChanged(true);
                break;
            case FOLD_BOARD:
                onMediaViewModeChanged(false);
                break;
            case MUTE_BOARD:
                mBoardFragment.setViewMode(true);
                break;
            case UNLOCK_BOARD:
                mBoardFragment.setViewMode(false);
                break;
            default:
                super.onReceivedCmdMessage(message);
                break;
        }
    }

    // 展开或收起画板
    private void onMediaViewModeChanged(boolean fold) {
        // fold sets the board-expand state, the teacher view's surface mode and the control bar
        // mode; the student view's surface mode stays true either way.
        if (mTeacherMediaView != null) {
            mTeacherMediaView.setBoardExpand(fold);

            // 老师是否放大自己的视频
            mTeacherMediaView.setMediaSurfaceViewMode(fold);
        }

        if (mStudentMediaView != null) {
            mStudentMediaView.setBoardExpand(fold);
            // 学生固定放大显示
            mStudentMediaView.setMediaSurfaceViewMode(true);
        }

        if (mMediaController != null) {
            mMediaController.setWhiteViewMode(fold);
        }

        // The whiteboard container is shown or hidden with the same flag.
        showWhiteboard(R.id.fl_live_whiteboard, fold);
    }

    // 学生上课
    private void setStudentReview() {
        // The teacher view gets surface mode false and the student view gets true, matching the
        // student's layout at class start.
        if (mTeacherMediaView != null) {
            mTeacherMediaView.setMediaSurfaceViewMode(false);
        }

        if (mStudentMediaView != null) {
            // 学生固定放大显示
            mStudentMediaView.setMediaSurfaceViewMode(true);
        }
    }

    /**
     * Both callers pass true; this sets the started flag and tells the control bar the class has
     * begun.
     */
    private void setupLocalVideoTime(boolean start) {
        isClassStarted = start;
        mMediaController.startClassWithController();
    }

    private void muteLocalAudio(boolean muted) {
        // Updates the engine stream first, then the local view's button state if a local view is
        // set.
        RtcEngineClient.getInstance().muteLocalAudioStream(muted);
        if (mLocalMediaView != null) {
            mLocalMediaView.setAudioMuted(muted);
        }

    }

    // 关闭视频时添加离线水印，开启时清除
    private void muteLocalVideo(boolean muted) {
        if (mLocalMediaView != null) {
            mLocalMediaView.setVideoMuted(muted);
        }

        if (!muted) {
            RtcEngineClient.getInstance().clearVideoWatermarks();
        } else {
            // Muting adds this offline image as a watermark; unmuting clears all watermarks.
            String image = "/assets/watermark/bg_live_offline_state.png";
            RtcEngineClient.getInstance().addVideoWatermark(image, true);
        }
    }

    /**
     * Join, rejoin, leave, user presence and network quality events are not used; their handlers
     * are empty.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onRemoteUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onRemoteUserOffline(int uid, int reason) {

    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        runOnUiThread(() -> {
            // uid 0 updates the local view, and any other uid updates the single remote view, so
            // every nonzero speaker writes to that one view.
            for (int i = 0; i < speakers.length; i++) {
                IRtcEngineEventHandler.AudioVolumeInfo speaker = speakers[i];
                if (speaker.uid == 0) { // uid 为 0 表示本地用户
                    if (mLocalMediaView != null) {
                        mLocalMediaView.setSpeakerVolume(speaker.volume);
                    }
                } else {
                    if (mRemoteMediaView != null) {
                        mRemoteMediaView.setSpeakerVolume(speaker.volume);
                    }
                }
            }
        });
    }

    @Override
    public void onRemoteUserMuteAudio(int uid, boolean muted) {
        runOnUiThread(() -> {
            // Relies on setupRemoteMedia having set mRemoteMediaView in initPage; uid is ignored
            // because there is only one remote view.
            mRemoteMediaView.setAudioMuted(muted);
        });
    }

    @Override
    public void onRemoteUserMuteVideo(int uid, boolean muted) {
        runOnUiThread(() -> {
            mRemoteMediaView.setVideoMuted(muted);
        });
    }

    @Override
    public void onRemoteVideoFrame(int uid, int state, int reason, int elapsed) {
        runOnUiThread(() -> {
            // The first frame callback attaches the remote surface for its uid; later callbacks,
            // even for another uid, change nothing.
            if (!mRemoteVideoAttached) {
                mRemoteVideoAttached = true;
                mRemoteMediaView.setupRemoteSurfaceView(uid);
            }
        });
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    @Override
    public boolean isBaseOnWidth() {
        // Auto-size scales by height rather than by width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Screen size adaptation is based on height (isBaseOnWidth is false). The size is the
        // design width minus a 10 dp dimension, converted from the pixels returned by getDimension.
        return AppUtil.getDesignWidth(this) - getResources().getDimension(com.chad.library.R.dimen.dp_10)
                / getResources().getDisplayMetrics().density;
    }

    @Override
    public void onBackPressed() {
        // While a teacher's class is running, back opens the end-class dialog; otherwise back
        // works as normal.
        if (isClassStarted && userRole == 102) {
            stopClass();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the RTC channel and removes this handler before notifying RoomManager, so engine
        // events stop reaching the destroyed activity.
        RtcEngineClient.getInstance().leaveChannel();
        RtcEngineClient.getInstance().removeEventHandler(this);

        RoomManager.getInstance().onFinishClass(this, 0, mRoomId, userRole);

        super.onDestroy();
    }
}
