/*
 * Student screen for a live class: it plays the room's pull URL through RoomLiveClient, hosts a
 * chat fragment in an overlay and reacts to RTM channel messages. initData reads the URL and user
 * photo from the intent. setupStudentPage, called from initPage, then builds the chat, registers
 * the RTM listener and starts the player, or closes the screen if the URL is empty. Incoming RTM
 * messages are sorted into commands or chat and handled on the UI thread. Player outcomes arrive
 * through onPlayError, which toggles the tips and retry views, and onDestroy releases the player
 * and leaves the channel.
 */
package com.company.business.room.ui.live;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.company.business.room.R;
import com.company.business.room.api.RoomManager;
import com.company.business.room.bean.msg.ChatMsg;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.ui.fragment.ChatRoomFragment;
import com.company.business.room.ui.fragment.RoomBaseActivity;
import com.company.business.room.util.AppUtil;
import com.company.business.room.util.ToastUtils;
import com.company.component.room.RtmEngineClient;
import com.company.component.room.callback.RtmEngineEventHandler;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import me.jessyan.autosize.internal.CustomAdapt;

public class RoomPlayerActivity extends RoomBaseActivity implements CustomAdapt, RoomLiveView, View.OnClickListener, RoomLiveClient.PlayerListener {
    private SurfaceView mSurfaceView;
    protected RoomLiveClient mPlayerClient;

    private FrameLayout mChatView;
    private TextView mUnreadView;
    private View mTipsView;
    private TextView mTipsTextView;
    private View mRetryView;

    private ChatRoomFragment chatRoomFragment = new ChatRoomFragment();

    /**
     * Counts chat messages received while the overlay is hidden; the message button resets it when
     * it opens the overlay.
     */
    private int mUnreadMessageCount;

    private String mUserPhoto;

    private String mRoomPullUrl;

    @Override
    protected void initConfig() {
        super.initConfig();
        //应用启动时点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //应用运行时，保持屏幕高亮，不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room_live_player;
    }

    @Override
    protected void initView() {
        mSurfaceView = findViewById(R.id.video_surface_view);
        mUnreadView = findViewById(R.id.tv_room_unread_message_count);
        mChatView = findViewById(R.id.fl_chat_room);
        mTipsView = findViewById(R.id.fl_room_tips);
        mRetryView = findViewById(R.id.tv_room_retry);
        mTipsTextView = findViewById(R.id.tv_room_tips);
        mChatView.setOnClickListener(this);
        mRetryView.setOnClickListener(this);
        findViewById(R.id.ui_empty_view).setOnClickListener(this);
        findViewById(R.id.iv_room_message).setOnClickListener(this);
        findViewById(R.id.iv_play_back).setOnClickListener(this);
        // The chat overlay starts hidden; the message button opens it, and the empty area or Back
        // closes it.
        mChatView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        mUserPhoto = getIntent().getStringExtra("userPhoto");
        mRoomPullUrl = getIntent().getStringExtra("urlPullRtmp");
    }

    @Override
    protected void initPage() {
        setupStudentPage();
    }

    @Override
    protected void setupTeacherPage() {
    }

    @Override
    protected void setupStudentPage() {
        // Without a URL the screen closes before the RTM listener or player is set up, which
        // leaves mPlayerClient null.
        if (TextUtils.isEmpty(mRoomPullUrl)) {
            ToastUtils.showShort(this, "直播地址已失效，请联系客服~");
            finish();
            return;
        }

        chatRoomFragment.setUserData(getLocalUserName(), mUserPhoto, getPermission());
        // Removing first with commitNow makes sure the fragment is not already added, because
        // adding a fragment that is already added throws.
        getSupportFragmentManager().beginTransaction().remove(chatRoomFragment).commitNow();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_room, chatRoomFragment).show(chatRoomFragment).commit();
        //监听sdk消息
        RtmEngineClient.getInstance().addRtmEventListener(rtmEventHandler);
        // Player outcomes come back to this activity through onPlayError.
        mPlayerClient = new RoomLiveClient(this, mSurfaceView);
        mPlayerClient.init(mRoomPullUrl, this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_play_back) {
            showLeaveDialog(false);

        } else if (i == R.id.tv_room_retry) {
            // Retry hides its button and runs init again with the same URL; a later error shows
            // the button again.
            mRetryView.setVisibility(View.GONE);
            mPlayerClient.init(mRoomPullUrl, this);

        } else if (i == R.id.ui_empty_view) {
            mChatView.setVisibility(View.GONE);

        } else if (i == R.id.iv_room_message) {
            // Opening the chat clears the unread counter and hides its badge.
            mUnreadMessageCount = 0;
            mUnreadView.setText(String.valueOf(mUnreadMessageCount));
            mUnreadView.setVisibility(View.GONE);
            mChatView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the chat overlay and only leaves the screen when the overlay is
        // already hidden.
        if (mChatView.getVisibility() == View.VISIBLE) {
            mChatView.setVisibility(View.GONE);
            return;
        }

        super.onBackPressed();
    }

    private RtmEngineEventHandler rtmEventHandler = new RtmEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channelId) {
            super.onJoinChannelSuccess(channelId);
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            // Commands are checked before chat, so a message that parses as a Cmd never reaches
            // the chat list.
            Cmd cmd = CmdMsg.getCmd(message);
            if (cmd != null) {
                // The work is posted to the main thread because it touches views and fragments.
                runOnUiThread(() -> onCmdReceived(cmd));
                return;
            }
            ChatMsg chat = ChatMsg.obtain(message, false);
            if (chat != null) {
                runOnUiThread(() -> onChatMsgReceived(chat));
                return;
            }
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
            super.onMessageReceived(message, peerId);
        }

    };

    protected void onCmdReceived(Cmd cmd) {
        switch (cmd) {
            case APPLY:
                // APPLY prepares the stream again, the same way the retry button does.
                mPlayerClient.init(mRoomPullUrl, this);
                break;
            case FINISH_CLASS:
                RoomManager.getInstance().onFinishClass(
                        this,
                        4,
                        getQuestId(),
                        getLocalRole());
                ToastUtils.showShort(this, "下课啦，下堂课见！");
                // The screen closes right after the finish handling, and onDestroy then releases
                // the player and leaves the channel.
                finish();
                break;
            case FORBID_CHAT:
                chatRoomFragment.setChatPermission("1");
                break;
            case OK_CHAT:
                chatRoomFragment.setChatPermission("0");
                break;
            default:
                break;
        }
    }

    private void onChatMsgReceived(ChatMsg chatMsg) {
        chatRoomFragment.addMessage(chatMsg);
        // Only messages that arrive while the overlay is hidden add to the unread count.
        if (mChatView.getVisibility() == View.GONE) {
            mUnreadMessageCount += 1;
            // The badge text caps at 99, so a count of 150 still shows "99".
            mUnreadView.setText(mUnreadMessageCount >= 99 ? "99" : String.valueOf(mUnreadMessageCount));
            mUnreadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // This is null when setupStudentPage returned early for an empty URL.
        if (mPlayerClient != null) {
            mPlayerClient.release();
        }
        RtmEngineClient.getInstance().leaveChannel();// 离开频道
        //取消监听sdk消息
        RtmEngineClient.getInstance().removeRtmEventListener(rtmEventHandler);
        super.onDestroy();
    }

    @Override
    public void teacherStartClass() {
    }

    @Override
    public void onFinishClass() {
    }

    @Override
    public void onFinishClassFail() {
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return AppUtil.getDesignWidth(getAttachContext());
    }

    @Override
    public void onPlayError(int code, String msg) {
        // Code 1 comes from RoomLiveClient.onPrepared and hides the tips; any other code, such as
        // -1 from onError, shows the tips together with the retry button.
        if (code == 1) {
            mTipsView.setVisibility(View.GONE);
        } else {
            mTipsView.setVisibility(View.VISIBLE);
            mRetryView.setVisibility(View.VISIBLE);
            mTipsTextView.setText("直播出错或未开始，请点击重新尝试");
        }
    }
}
