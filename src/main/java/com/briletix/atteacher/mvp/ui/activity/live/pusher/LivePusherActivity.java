/*
 * Teacher-side live broadcast screen: it shows a camera preview, starts a session for a chosen
 * preview entry through the presenter, then publishes to the RTC channel and a push URL and runs
 * the timer, chat and whiteboard while live. Control flows from the preview view's start callback
 * to the presenter, which calls back onStartLiveSuccess or onStarLiveFail. Stopping goes through a
 * confirm dialog, the presenter's stop request and onEndLiveSuccess, which tears down the stream
 * and opens the end-detail screen. mPushUrl is non-null only while publishing, and both
 * onEndLiveSuccess and onDestroy rely on it for cleanup.
 */
package com.briletix.atteacher.mvp.ui.activity.live.pusher;

import android.view.View;
import android.widget.Toast;

import com.company.business.room.api.mvp.factory.CreatePresenter;
import com.company.business.room.bean.RoomLiveData;
import com.company.business.room.util.AppUtil;
import com.company.component.room.RtcEngineClient;
import com.company.component.room.callback.IRtcEngineEvent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.ui.activity.live.LiveScheduledAgent;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveEndDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveControlPusher;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveControlView;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveDialog;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LivePreviewView;
import com.briletix.faqs.student.R;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import me.jessyan.autosize.internal.CustomAdapt;

@CreatePresenter(LivePusherPresenter.class)
public class LivePusherActivity extends LiveBaseActivity<LivePusherPresenter> implements CustomAdapt, LivePusherImpl, IRtcEngineEvent, LivePreviewView.PreviewCallback, LiveControlPusher.OnStopPusherListener, LiveControlView.OperateCallback {

    /**
     * Push URL from the start response. It is set when publishing begins and cleared in
     * onEndLiveSuccess, so onDestroy does not remove it or leave the channel a second time.
     */
    private String mPushUrl;

    private LivePreviewView mLivePreviewView;
    private LiveControlPusher mLiveControlPusher;
    private View mLiveMessageView;

    /**
     * Started with the session's preview id and duration once live, and stopped both on a
     * successful end and in onDestroy.
     */
    private LiveScheduledAgent mScheduledAgent = new LiveScheduledAgent();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_pusher;
    }

    @Override
    protected void initView() {
        mLivePreviewView = findViewById(R.id.ui_live_preview);
        mLiveControlPusher = findViewById(R.id.ui_live_control_pusher);
        mLiveMessageView = findViewById(R.id.fl_live_message);
        mLiveChatView = findViewById(R.id.fl_live_chat);

        // The message entry and the base-class chat panel start hidden; each tap on the message
        // view flips the chat panel between VISIBLE and GONE.
        mLiveMessageView.setVisibility(View.GONE);
        mLiveChatView.setVisibility(View.GONE);

        mLivePreviewView.setPreviewCallback(this);
        mLiveMessageView.setOnClickListener(v -> mLiveChatView.setVisibility(mLiveChatView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    protected void initData() {
        super.initData();
        // Role code for this screen; the presenter sends the same 102 as userType in its access
        // request.
        userRole = 102;
        mLivePreviewView.initData(String.valueOf(userId));
        // The presenter needs the user id before startLivePusher, since every request it sends
        // includes it.
        getPresenter().setUserId(String.valueOf(userId));
    }

    @Override
    protected void initPage() {
        super.initPage();
        // The engine is initialized and this activity registered as its event handler before the
        // preview starts, so volume callbacks reach onAudioVolumeIndication; onDestroy removes the
        // handler.
        RtcEngineClient.getInstance().initializeRtcEngine(this).addEventHandler(this);
        mLiveControlPusher.startPreview();

        RtcEngineClient.getInstance().setVideoEncoderConfiguration(mLivePreviewView.isHDQuality(), true);
        // Asks for volume reports every 500 ms, which drive the volume meters in
        // onAudioVolumeIndication.
        RtcEngineClient.getInstance().enableAudioVolumeIndication(500, 3);
    }

    @Override
    public void onStartLive(MultiItemLivePreview livePreview) {
        // A userId of 0 is treated as not logged in. Both checks fail through onStarLiveFail, so
        // the message shows and loading is hidden without contacting the server.
        if (userId == 0) {
            onStarLiveFail(-1, "请先登录");
            return;
        }

        if (livePreview == null) {
            onStarLiveFail(-1, "请选择预告后开启直播");
            return;
        }

        // The title is kept as the room name that the control bar shows once live.
        mRoomName = livePreview.getTitle();
        showLoading("开始直播，请您注意直播礼仪！");
        getPresenter().startLivePusher(livePreview);
    }

    @Override
    public void onRequestedOrientation(boolean isHorizontalScreen) {

    }

    @Override
    public void onStarLiveFail(int errorCode, String error) {
        // A null error falls back to a generic retry message.
        ToastUtils.showText(error != null ? error : "直播失败，请稍后重试...", Toast.LENGTH_LONG);
        hideLoading();
    }

    @Override
    public void onEndLiveSuccess() {
        hideLoading();

        // 停止定时任务
        mScheduledAgent.stopScheduled();

        // The push URL is removed before leaving the channel. It is then nulled so onDestroy,
        // reached through finish, skips this teardown.
        RtcEngineClient.getInstance().removePublishStreamUrl(mPushUrl);
        RtcEngineClient.getInstance().leaveChannel();
        mPushUrl = null;

        // Passes the ids recorded in onStartLiveSuccess to the end-detail screen.
        LiveEndDetailActivity.gotoLiveEndDetail(this, mPreviewId, mAnchorId, 99);

        finish();
    }

    @Override
    public void onEndLiveFail(int errorCode, String error) {
        // Only the loading indicator is dismissed; the stream keeps running, the status stays
        // live, and the user can try stopping again.
        hideLoading();
    }

    @Override
    public void onStartLiveSuccess(MultiItemLivePreview livePreview, RoomLiveData data) {
        hideLoading();

        // Start time used by stopPusher to compute the elapsed duration passed to the presenter.
        mStartMills = System.currentTimeMillis();

        mLiveMessageView.setVisibility(View.GONE);
        // In default landscape mode the encoder configuration is applied again after the
        // orientation request.
        if (mLivePreviewView.isDefLandscapeOrientation()) {
            onRequestedOrientation(true);
            RtcEngineClient.getInstance().setVideoEncoderConfiguration(mLivePreviewView.isHDQuality(), true);
        }

        // Switches from the preview UI to the live controls. These count from the session duration
        // and report stop and whiteboard actions back to this activity.
        mLivePreviewView.clearPreview();
        mLiveControlPusher.setTimerDuration(data.getDuration());
        mLiveControlPusher.startOperateWithCallback(mRoomName, this, this);

        // Ids are taken from the preview entry and stored in base-class fields for the scheduled
        // task, messaging and the end-detail screen.
        mPreviewId = String.valueOf(livePreview.getId());
        mRoomId = String.valueOf(livePreview.getAgoraRoomId());
        mAnchorId = String.valueOf(livePreview.getStuId());

        // 定时任务
        mScheduledAgent.init(mPreviewId, String.valueOf(userId));
        mScheduledAgent.setScheduledDuration(data.getDuration());
        mScheduledAgent.startScheduled();

        // Messaging is set up and chat shown before joining the RTC channel as broadcaster with
        // the token's channel name and uid; the process id forms the optional info string.
        setRtmEventHandler(mPreviewId, mRoomId, mAnchorId, data);
        showChatView(true);
        RtcEngineClient.getInstance().setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING).setClientRole(Constants.CLIENT_ROLE_BROADCASTER).joinChannel(data.getToken().getRtcToken(), data.getToken().getChannelName(),
                "ss_" + android.os.Process.myPid(), data.getToken().getUid());

        // The URL is stored before publishing so teardown can remove the same address.
        mPushUrl = data.getUrlPush();
        RtcEngineClient.getInstance().addPublishStreamUrl(data.getUrlPush());

        // The whiteboard room is joined with the token's uuid and room token.
        mBoardFragment.setupRoom(data.getToken().getUuid(), data.getToken().getRoomToken(), true);
    }

    @Override
    public void onStopPusher() {
        // Stopping always asks for confirmation; only the confirm button calls stopPusher.
        new LiveDialog.Builder(this)
                .setContent("是否停止直播？")
                .setOnConfirmListener("停播", (dialog, which) -> {
                    dialog.dismiss();
                    stopPusher();
                })
                .show();
    }

    @Override
    public boolean onExpandWhiteBoard(boolean isShow, long relativeTime) {
        // Toggles the whiteboard locally first, then reports its state and relative time to the
        // server.
        super.showWhiteboard(R.id.fl_live_whiteboard, isShow);

        getPresenter().submitWhiteboardStatus(isShow, relativeTime);
        return true;
    }

    /**
     * 关闭推流
     */
    private void stopPusher() {
        showLoading("通知学生下课");
        // Elapsed live time in milliseconds since onStartLiveSuccess; for example, a start at
        // 1,000,000 and a stop at 1,600,000 give 600,000.
        getPresenter().finishLivePusher(System.currentTimeMillis() - mStartMills);
    }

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
        // Views are updated inside runOnUiThread, and each is null-checked. The preview meter only
        // updates while the preview view is visible.
        runOnUiThread(() -> {
            if (mLiveControlPusher != null)
                mLiveControlPusher.setSpeakerVolume(totalVolume);

            if (mLivePreviewView != null && mLivePreviewView.getVisibility() == View.VISIBLE)
                mLivePreviewView.setSpeakerVolume(totalVolume);
        });
    }

    @Override
    public void onRemoteUserMuteAudio(int uid, boolean muted) {

    }

    @Override
    public void onRemoteUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onRemoteVideoFrame(int uid, int state, int reason, int elapsed) {

    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Division binds before subtraction, so the dp_10 dimension is converted from pixels to dp
        // and subtracted from the design width. At density 3, 30 px becomes 10 dp, and a design
        // width of 375 gives 365. Because isBaseOnWidth returns false, AutoSize uses this value as
        // the height-based design size.
        return AppUtil.getDesignWidth(this) - getResources().getDimension(com.chad.library.R.dimen.dp_10) / getResources().getDisplayMetrics().density;
    }

    @Override
    public void onBackPressed() {
        // Any status above 0 (live or already ended) routes back presses to the stop dialog;
        // before a successful start (-1 or 0) the screen simply closes.
        if (getPresenter().getLivePusherStatus() > 0) {
            onStopPusher();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // If still publishing, the stream is torn down here, which covers exits that bypass
        // onEndLiveSuccess.
        if (mPushUrl != null) {
            RtcEngineClient.getInstance().removePublishStreamUrl(mPushUrl);
            RtcEngineClient.getInstance().leaveChannel();
        }

        RtcEngineClient.getInstance().removeEventHandler(this);
        mScheduledAgent.stopScheduled();
        super.onDestroy();
    }
}
