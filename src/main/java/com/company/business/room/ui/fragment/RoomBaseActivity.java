/*
 * Base for room screens. It creates a presenter in initConfig and reads the user, room, RTC and
 * whiteboard values from the launch Intent in initData. Then initPage joins the RTC channel and
 * hands off to the teacher or student page setup. initData must run before initPage, because
 * joining uses the token, channel id and uid taken from the Intent. The activity registers itself
 * as an RTC event handler, and its callbacks are empty so subclasses can override them. onDestroy
 * detaches the presenter and unregisters the handler, and the back key asks for confirmation
 * before leaving.
 */
package com.company.business.room.ui.fragment;

import android.content.Context;
import android.content.Intent;

import com.company.business.room.R;
import com.company.business.room.api.BaseActivity;
import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.room.api.mvp.BaseView;
import com.company.business.room.api.mvp.factory.PresenterFactory;
import com.company.business.room.widget.dialog.ConfirmDialog;
import com.company.component.room.RtcEngineClient;
import com.company.component.room.callback.IRtcEngineEvent;
import com.company.component.whiteboard.manager.InsertImageImpl;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * P is the presenter type, built by PresenterFactory from the concrete subclass's class.
 */
public abstract class RoomBaseActivity<P extends BasePresenter> extends BaseActivity implements IRtcEngineEvent, BaseView {

    private int userId;
    private String userName;
    private int userRole;
    private String questId;
    private String teacherId;
    private String permission;
    private String roomName;
    private String channelId;
    private String studentId;
    private String studentName;
    private String teacherName;
    private String rtcToken;
    private String whiteboardUuid;
    private String whiteboardToken;
    private ArrayList<InsertImageImpl> questImages;
    /**
     * Null if the factory returns nothing, and set to null again in onDestroy.
     */
    protected P mPresenter;


    @Override
    protected void initConfig() {
        createPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        // If the extras are missing, userId defaults to 0 and userRole to 100. Role 100 is not
        // 102, so initPage takes the student branch.
        userId = intent.getIntExtra("userId", 0);
        userName = intent.getStringExtra("userName");
        userRole = intent.getIntExtra("userRole", 100);

        questId = intent.getStringExtra("quest_id");
        // Null when the Intent has no quest_images extra, and getQuestImages passes that null on.
        questImages = intent.getParcelableArrayListExtra("quest_images");

        studentId = intent.getStringExtra("student_id");
        studentName = intent.getStringExtra("student_name");
        teacherId = intent.getStringExtra("teacher_id");
        teacherName = intent.getStringExtra("teacher_name");

        permission = intent.getStringExtra("roomPermission");
        roomName = intent.getStringExtra("roomName");
        channelId = intent.getStringExtra("channelId");
        rtcToken = intent.getStringExtra("rtcToken");
        whiteboardUuid = intent.getStringExtra("whiteboardUuid");
        whiteboardToken = intent.getStringExtra("whiteboardToken");
    }

    @Override
    protected void initPage() {
        joinRoomChannel();

        // role 102 is the teacher
        if (getLocalRole() == 102) {
            setupTeacherPage();
        } else {
            setupStudentPage();
        }
    }

    abstract protected void setupTeacherPage();

    abstract protected void setupStudentPage();

    protected void joinRoomChannel() {
        // join channel to rtc engine
        RtcEngineClient.getInstance()
                .initializeRtcEngine(this)
                .addEventHandler(this)
                .setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                .joinChannel(getRtcToken(), getChannelId(), null, getLocalUid());

    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; it finishes only if the user confirms in the
        // dialog.
        showLeaveDialog(false);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaching before clearing the field stops the presenter from calling back into this
            // activity after it is destroyed.
            mPresenter.detachViewFromPresenter();
            mPresenter = null;
        }

        // Without this, the shared RtcEngineClient instance would keep delivering events to a
        // destroyed activity.
        RtcEngineClient.getInstance().removeEventHandler(this);

        super.onDestroy();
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

    /**
     * The baseOnWidth argument is not read. A negative answer leaves the user in the room.
     */
    public void showLeaveDialog(boolean baseOnWidth) {
        ConfirmDialog confirmDialog = ConfirmDialog.create(false, getString(R.string.confirm_leave_room_content), confirm -> {
            if (confirm) {
                finish();
            }
        });
        confirmDialog.show(getSupportFragmentManager(), null);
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

    public String getPermission() {
        return permission;
    }

    /**
     * Replaces the value read from the Intent only in this activity's memory.
     */
    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getRemoteName() {
        // A teacher (role 102) sees the student's name, and every other role sees the teacher's
        // name.
        return userRole == 102 ? studentName : teacherName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<InsertImageImpl> getQuestImages() {
        return questImages;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public String getWhiteboardUuid() {
        return whiteboardUuid;
    }

    public String getWhiteboardToken() {
        return whiteboardToken;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        if (mPresenter == null) {
            mPresenter = (P) PresenterFactory.create(getClass());

            if (mPresenter != null) mPresenter.attachViewToPresenter(this);
        }

        return mPresenter;
    }

    @Override
    public Context getAttachContext() {
        // The activity itself is the context handed to the presenter layer.
        return this;
    }
}
