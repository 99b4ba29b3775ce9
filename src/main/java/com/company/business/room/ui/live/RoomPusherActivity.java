/*
 * Runs the teacher's live-class screen: a whiteboard fragment, a chat fragment with input muted, a
 * local camera tile, an RTM listener and a screen-sharing client that pushes to the URL given in
 * the launch intent. setupTeacherPage builds all of these once the page is initialised, and
 * setupLocalVideo starts the RTC engine and the screen share. The open-class button toggles on the
 * startClass flag: the first press starts the class, and later presses ask to finish it. Class end
 * comes either from the presenter callback or from a FINISH_CLASS command received over RTM.
 * onDestroy undoes the listener registrations and stops sharing only if it was started.
 */
package com.company.business.room.ui.live;

import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.company.business.room.R;
import com.company.business.room.api.RoomManager;
import com.company.business.room.api.mvp.factory.CreatePresenter;
import com.company.business.room.bean.msg.ChatMsg;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.ui.fragment.BoardFragment;
import com.company.business.room.ui.fragment.ChatRoomFragment;
import com.company.business.room.ui.fragment.RoomBaseActivity;
import com.company.business.room.util.AppUtil;
import com.company.business.room.util.ToastUtils;
import com.company.business.room.widget.dialog.ConfirmDialog;
import com.company.business.room.widget.video.UIVideoView;
import com.company.component.room.RtcEngineClient;
import com.company.component.room.RtmEngineClient;
import com.company.component.room.callback.RtmEngineEventHandler;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.ss.ScreenSharingClient;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import me.jessyan.autosize.internal.CustomAdapt;

@CreatePresenter(RoomLivePresenter.class)
public class RoomPusherActivity extends RoomBaseActivity<RoomLivePresenter> implements RoomLiveView, CustomAdapt {
    /**
     * Class start time in epoch milliseconds; 0 means the class has not started yet, and it is set
     * only once, so a repeated start does not reset the duration sent at finish.
     */
    private long mStartMills;
    private String mUserPhoto;
    private String mRoomPushUrl;

    private TextView btnOpenClass;
    private TextView btnNewPage;
    private TextView btnDeletePage;
    /**
     * Chooses what the open-class button does: false starts the class, true asks to finish it.
     */
    private boolean startClass;

    protected ChatRoomFragment chatRoomFragment;
    private BoardFragment mBoardFragment;

    private ScreenSharingClient mSSClient;
    /**
     * Set once the screen share has been started, so onDestroy stops only a share that is running.
     */
    private boolean mSSStarted;

    private RtmEngineEventHandler rtmEventHandler;
    private final ScreenSharingClient.IStateListener mListener = new ScreenSharingClient.IStateListener() {
        @Override
        public void onError(int error) {
            Log.e("RoomPusherActivity", "Screen share service error happened: " + error);
        }

        @Override
        public void onTokenWillExpire() {
            Log.d("RoomPusherActivity", "Screen share service token will expire");
            // Renews with whatever getRtcToken currently returns; the listener reads mSSClient,
            // which setupTeacherPage assigns before registering this listener.
            mSSClient.renewToken(getRtcToken());
        }
    };

    private UIVideoView mLocalVideoUI;

    public RoomPusherActivity() {
        mBoardFragment = new BoardFragment();
        chatRoomFragment = new ChatRoomFragment();
        rtmEventHandler = new RtmEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel) {
                super.onJoinChannelSuccess(channel);
            }

            @Override
            public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
                // Command messages take priority: a message is treated as chat only when CmdMsg
                // finds no command in it, and chat messages that ChatMsg cannot parse are dropped.
                // Both handlers touch views, so they are posted to the UI thread.
                Cmd cmd = CmdMsg.getCmd(rtmMessage);
                if (cmd != null) {
                    runOnUiThread(() -> onCmdReceived(cmd));
                } else {
                    ChatMsg chatMsg = ChatMsg.obtain(rtmMessage, false);
                    if (chatMsg != null) {
                        runOnUiThread(() -> onChatMsgReceived(chatMsg));
                    }
                }
            }

            @Override
            public void onMessageReceived(RtmMessage rtmMessage, String s) {
                super.onMessageReceived(rtmMessage, s);
            }
        };
    }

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
        return R.layout.activity_room_pusher;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_room_back).setOnClickListener(v -> this.showLeaveDialog(false));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mUserPhoto = intent.getStringExtra("userPhoto");
        mRoomPushUrl = intent.getStringExtra("urlPushRtmp");
    }

    @Override
    protected void initPage() {
        setupTeacherPage();
    }

    @Override
    protected void joinRoomChannel() {

    }

    @Override
    protected void setupTeacherPage() {
        btnOpenClass = findViewById(R.id.btn_room_open_class);
        btnNewPage = findViewById(R.id.btn_room_new_page);
        btnDeletePage = findViewById(R.id.btn_room_delete_page);
        // Debounce: the button is disabled at once and re-enabled by mOpenClassRunnable after 1000
        // ms. Removing the callback first keeps repeated taps from stacking several pending
        // runnables. teacherStartClass, the finish dialog and onFinishClassFail may also re-enable
        // it sooner.
        btnOpenClass.setOnClickListener((v) -> {
            btnOpenClass.removeCallbacks(mOpenClassRunnable);
            btnOpenClass.setEnabled(false);
            btnOpenClass.postDelayed(mOpenClassRunnable, 1000L);
            if (startClass) {
                callFinishAndSendMessage();
            } else {
                startClassAndScreenShare();
            }
        });
        btnNewPage.setOnClickListener((v) -> mBoardFragment.insertScene());
        btnDeletePage.setOnClickListener((v) -> removeScene());
        chatRoomFragment.setMuteInput(true);
        mBoardFragment.setupRoom(getWhiteboardUuid(), getWhiteboardToken(), true, true, getQuestImages());
        // Both fragment instances are removed and committed synchronously before being added
        // again, because adding a fragment that is already added throws. commitNow makes sure the
        // removal is applied before the add transaction runs.
        getSupportFragmentManager().beginTransaction()
                .remove(mBoardFragment)
                .remove(chatRoomFragment)
                .commitNow();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_whiteboard, mBoardFragment)
                .add(R.id.fl_chat_room, chatRoomFragment)
                .commit();
        RtmEngineClient.getInstance().addRtmEventListener(rtmEventHandler);
        mSSClient = ScreenSharingClient.getInstance();
        mSSClient.setListener(mListener);

        UIVideoView uiLocalVideo = findViewById(R.id.layout_video_teacher);
        uiLocalVideo.init(R.layout.layout_room_video_one2one_class);
        // The camera tile starts with audio unmuted and video muted; the camera preview appears
        // only when the class starts and muteLocalVideo(false) runs.
        setupLocalVideo(uiLocalVideo, false, true);
    }

    private void startClassAndScreenShare() {
        teacherStartClass();
    }

    @Override
    protected void setupStudentPage() {
    }

    private void removeScene() {
        ConfirmDialog.create(false, "是否删除当前页？", (confirm) -> {
            if (confirm) {
                mBoardFragment.removeScene();
            }
        }).show(getSupportFragmentManager(), "showRemoveSceneDialog");
    }

    /**
     * 调用结束上课请求
     */
    private void callFinishAndSendMessage() {
        // The button is re-enabled whichever choice is made. On confirm, the presenter gets the
        // elapsed class time, for example 1,600,000 − 1,000,000 = 600,000 ms.
        ConfirmDialog.create(false, "是否立即下课？", (confirm) -> {
            btnOpenClass.setEnabled(true);
            if (confirm) {
                getPresenter().callFinishAndSendMessage(getQuestId(), getTeacherId(), System.currentTimeMillis() - mStartMills);
            }
        }).show(getSupportFragmentManager(), "showApplyClassDialog");
    }

    /**
     * Keeps the tile for later mute toggles, initialises the RTC engine with this activity as
     * event handler, applies the requested mute states, then starts screen sharing at 1280x720, 15
     * fps, fixed landscape, on the same channel and uid as the local user.
     */
    protected void setupLocalVideo(UIVideoView previewView, boolean muteAudio, boolean muteVideo) {
        mLocalVideoUI = previewView;
        previewView.setOnClickAudioListener((v) -> {
            muteLocalAudio(!mLocalVideoUI.isAudioMuted());
        });
        previewView.setOnClickVideoListener((v) -> {
            muteLocalVideo(!mLocalVideoUI.isVideoMuted());
        });

        previewView.setUid(getLocalUid());
        previewView.setName(getLocalUserName());
        previewView.muteVideo(muteAudio);
        previewView.muteAudio(muteVideo);

        // The engine's local video stream is unmuted here regardless of muteVideo; muteLocalVideo
        // below changes only the tile and preview, not the engine stream.
        RtcEngineClient.getInstance()
                .initializeRtcEngine(this)
                .addEventHandler(this)
                .muteLocalVideoStream(false);
        muteLocalAudio(muteAudio);
        muteLocalVideo(muteVideo);

        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE);

        mSSClient.start(getApplicationContext(), getRtcToken(), getChannelId(), getLocalUid(), mRoomPushUrl, configuration);
        mSSStarted = true;
    }

    /**
     * Only FINISH_CLASS is acted on; any other command is ignored. It reports class end with code
     * 0, whereas the presenter-driven onFinishClass uses 4.
     */
    protected void onCmdReceived(Cmd cmd) {
        switch (cmd) {
            case FINISH_CLASS:
                RoomManager.getInstance().onFinishClass(this, 0, getQuestId(), getLocalRole());
                ToastUtils.showShort(this, "下课啦，下堂课见！");
                finish();
                break;
        }
    }

    private void onChatMsgReceived(ChatMsg chatMsg) {
        chatRoomFragment.addMessage(chatMsg);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    }

    //开始上课
    @Override
    public void teacherStartClass() {
        // Keeps the first start time, so the duration sent at finish covers the whole session.
        if (mStartMills == 0) {
            mStartMills = System.currentTimeMillis();
        }
        ToastUtils.showShort(this, "请开始您的精彩课程~~");
        RtcEngineClient.getInstance().muteLocalVideoStream(false);
        setupLocalVideoTime(true);
        muteLocalVideo(false);
        mBoardFragment.resumeLockMessage();
        startClass = true;
        // Cancels the pending debounce runnable and re-enables the button right away, now labelled
        // and styled as the finish control.
        btnOpenClass.removeCallbacks(mOpenClassRunnable);
        btnOpenClass.setEnabled(true);
        btnOpenClass.setText("下课");
        btnOpenClass.setTextColor(getResources().getColor(R.color.color_51BAB7));
        btnOpenClass.setBackgroundResource(R.drawable.bg_room_finish_class);
    }

    @Override
    public void onFinishClass() {
        // The presenter may call back off the UI thread, so the report, toast and finish run
        // through runOnUiThread.
        runOnUiThread(() -> {
            RoomManager.getInstance().onFinishClass(this, 4, getQuestId(), getLocalRole());
            ToastUtils.showShort(this, "下课啦，下堂课见！");
            finish();
        });
    }

    @Override
    public void onFinishClassFail() {
        runOnUiThread(() -> {
            // On failure the debounce is cancelled and the button re-enabled so the teacher can
            // retry.
            btnOpenClass.removeCallbacks(mOpenClassRunnable);
            btnOpenClass.setEnabled(true);
        });
    }


    private Runnable mOpenClassRunnable = new Runnable() {
        @Override
        public void run() {
            btnOpenClass.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        //离开Channel
        RtmEngineClient.getInstance().leaveChannel();
        RtmEngineClient.getInstance().removeRtmEventListener(rtmEventHandler);
        RtcEngineClient.getInstance().removeEventHandler(this);
        if (mSSStarted) {
            mSSClient.stop(getApplicationContext());
        }
        mBoardFragment.releaseBoard();
        super.onDestroy();
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize adapt by screen height, using the value from getSizeInDp
        // as the design size.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return AppUtil.getDesignWidth(getAttachContext());
    }

    private void setupLocalVideoTime(boolean run) {
        mLocalVideoUI.setupVideoTime(run);
    }

    /**
     * Mutes both the engine's local audio stream and the tile's indicator, so the two stay in
     * step.
     */
    private void muteLocalAudio(boolean mute) {
        RtcEngineClient.getInstance().muteLocalAudioStream(mute);
        mLocalVideoUI.muteAudio(mute);
    }

    private void muteLocalVideo(boolean mute) {
        mLocalVideoUI.muteVideo(mute);
        // The local surface is created and the preview started only the first time video is
        // unmuted, when the tile has no surface yet; later toggles change only the tile.
        if (!mute && mLocalVideoUI.getSurfaceView() == null) {
            mLocalVideoUI.setupLocalVideo();
            RtcEngineClient.getInstance().startPreview();
        }
    }

}
