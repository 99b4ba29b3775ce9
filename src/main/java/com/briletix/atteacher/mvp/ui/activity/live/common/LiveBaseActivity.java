/*
 * Abstract base for live-room screens. It builds a presenter for the concrete class, keeps the
 * screen awake, loads the logged-in user's id, name and photo, and routes RTM channel messages to
 * a chat view. setRtmEventHandler configures the chat view and registers a listener that holds the
 * activity only weakly; the listener turns each message into either a mute command or a chat entry
 * and handles it on the UI thread. onDestroy detaches the presenter, releases the whiteboard,
 * leaves the channel and removes that listener.
 */
package com.briletix.atteacher.mvp.ui.activity.live.common;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.company.business.room.api.BaseActivity;
import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.room.api.mvp.BaseView;
import com.company.business.room.api.mvp.factory.PresenterFactory;
import com.company.business.room.bean.RoomLiveData;
import com.company.business.room.bean.msg.ChatMsg;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.component.room.RtmEngineClient;
import com.company.component.room.callback.RtmEngineEventHandler;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.live.utils.StatusBarUtil;
import com.briletix.atteacher.mvp.ui.activity.live.utils.StatusBarView;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveBoardFragment;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveChatView;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveDialog;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import java.lang.ref.WeakReference;

public abstract class LiveBaseActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    /**
     * May stay null; every use checks it first, so a screen without a chat view still receives
     * messages.
     */
    protected LiveChatView mLiveChatView;
    protected P mPresenter;
    protected int userId;
    protected String userPhoto, userName;
    protected String mRoomId, mPreviewId, mAnchorId, mRoomName;
    protected long mStartMills;
    protected LiveRtmEventHandler rtmEventHandler;

    @Override
    protected void onPrepareCreate() {
        super.onPrepareCreate();
        //适配刘海屏
        fitCutoutScreen();
    }

    @Override
    protected void initConfig() {
        //创建Presenter
        createPresenter();
        //  锁屏后自动唤醒
        setKeepScreenOn();
    }

    /**
     * 适配刘海屏，使控件偏移到安全区域
     */
    protected void fitCutoutScreen() {
        // Display cutout modes exist only from API 28. SHORT_EDGES lets the window extend into the
        // notch along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }
    }

    protected void setKeepScreenOn() { // 锁屏后自动唤醒
        // TURN_SCREEN_ON wakes the device when this window is shown, and KEEP_SCREEN_ON stops it
        // from sleeping while the window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() { }

    @Override
    protected void initData() {
        // With no logged-in user, userId stays 0 and name and photo stay null. These values are
        // later sent to the chat view and compared with command targets.
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            userId = user.getId();
            userName = user.getNickName();
            userPhoto = user.getPhoto();
        }
    }

    @Override
    protected void initPage() {
        StatusBarView barView = StatusBarUtil.createTranslucentStatusBarView(this, 100);
        StatusBarUtil.setTranslucentForImageView(this, 0, barView);
    }

    /*----------------------------------------------Rtm Msg Start---------------------------------------------------*/
    protected BasePopupView popupView;
    protected final int LIVE_END_DETAIL = 99;
    protected int userRole;
    /**
     * One fragment instance is reused each time showWhiteboard is called.
     */
    protected LiveBoardFragment mBoardFragment = new LiveBoardFragment();

    protected void onReceivedCmdMessage(CmdMsg cmdMsg) {
        Cmd cmd = Cmd.get(cmdMsg.cmd);
        // 收到的是指令
        switch (cmd) {
            case FORBID_CHAT:
                if (mLiveChatView != null) {
                    // If info matches our user id, only this user is muted; no value mutes the
                    // whole room, and another user's id is ignored (1 mutes, 0 unmutes).
                    if (cmdMsg.info != null && cmdMsg.info.equals(String.valueOf(userId))) {
                        mLiveChatView.setUserInputMuted(1);
                    } else if (cmdMsg.info == null || cmdMsg.info.isEmpty()) {
                        mLiveChatView.setRoomInputMuted(1);
                    }
                }
                break;
            // Handled like FORBID_CHAT, with the same rules for matching the target, except that 0
            // is passed so the mute is lifted.
            case OK_CHAT:
                if (mLiveChatView != null) {
                    if (cmdMsg.info != null && cmdMsg.info.equals(String.valueOf(userId))) {
                        mLiveChatView.setUserInputMuted(0);
                    } else if (cmdMsg.info == null || cmdMsg.info.isEmpty()) {
                        mLiveChatView.setRoomInputMuted(0);
                    }
                }
                break;
        }
    }

    protected void onReceivedChatMessage(ChatMsg chatMsg) {
        if (mLiveChatView != null) {
            mLiveChatView.addMessage(chatMsg);
        }
    }
    /**
     * Pushes room ids, role, the user's identity and both mute states into the chat view before
     * the listener is registered, so early messages reach a view that is already set up. data must
     * not be null whenever a chat view exists.
     */
    protected void setRtmEventHandler(String previewId, String roomId, String anchorId,
                                      RoomLiveData data) {
        if (mLiveChatView != null) {
            mLiveChatView.setRoomData(previewId, roomId, anchorId);
            mLiveChatView.setUserRole(data.getRole());
            mLiveChatView.setUserData(String.valueOf(userId), userName, userPhoto);
            mLiveChatView.setRoomInputMuted(data.getPermission());
            mLiveChatView.setUserInputMuted(data.getUserPermission());
        }
        // The listener is registered even when there is no chat view, so command and chat handling
        // still run; they then do nothing.
        addRtmEventListener();
    }
    protected void addRtmEventListener() {
        // The field keeps this handler so that onDestroy can unregister the same instance.
        rtmEventHandler = new LiveRtmEventHandler(this);
        //添加消息接收监听
        RtmEngineClient.getInstance().addRtmEventListener(rtmEventHandler);
    }
    protected static class LiveRtmEventHandler extends RtmEngineEventHandler {

        /**
         * A weak reference, so the engine's listener list does not keep a destroyed activity
         * alive; after collection, incoming messages are dropped.
         */
        private final WeakReference<LiveBaseActivity> mLiveActivity;

        public LiveRtmEventHandler(LiveBaseActivity liveActivity) {
            mLiveActivity = new WeakReference<>(liveActivity);
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            if (mLiveActivity.get() == null || rtmMessage == null) return;
            Log.e("HttpLog-消息：", new Gson().toJson(rtmMessage));
            LiveBaseActivity activity = mLiveActivity.get();
            // Each message is tried as a command first. Only when CmdMsg.obtain returns null is it
            // parsed as chat, so a message is handled as at most one kind.
            CmdMsg cmdMsg = CmdMsg.obtain(rtmMessage);
            if (cmdMsg != null) {
                // Both handlers touch views, so they are posted through runOnUiThread rather than
                // run on the thread that delivered the callback.
                activity.runOnUiThread(() -> activity.onReceivedCmdMessage(cmdMsg));
                return;
            }
            ChatMsg chatMsg = ChatMsg.obtain(rtmMessage, false);
            // Chat messages without text are dropped without reaching the chat view.
            if (chatMsg != null && chatMsg.message != null)
                activity.runOnUiThread(() -> activity.onReceivedChatMessage(chatMsg));

        }
    }

    /**
     * 显示聊天框界面
     *
     * @param isChatVisible
     */
    protected void showChatView(boolean isChatVisible) {
        if (mLiveChatView != null) {
            // GONE rather than INVISIBLE, so a hidden chat view also gives up its layout space.
            mLiveChatView.setVisibility(isChatVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean showWhiteboard(int fragmentId,boolean show) {
        // commitNow removes the fragment synchronously before any re-add, so the same instance is
        // never added while still attached.
        getSupportFragmentManager().beginTransaction().remove(mBoardFragment).commitNow();
        if(show) {
            getSupportFragmentManager().beginTransaction().add(fragmentId, mBoardFragment)
                    .commit();
            // commit() is asynchronous, so safeJoinRoom runs before the add transaction has
            // executed.
            mBoardFragment.safeJoinRoom();
        }else {
            mBoardFragment.releaseBoard();
        }
        // Returns true in every case, whether the board is shown or hidden.
        return true;
    }

    /**
     * 返回键弹出离开确认框
     */
    public void onBackPressed() {
        // Back never finishes the screen directly; it opens the confirmation dialog, and only its
        // confirm button calls finish().
        showLeaveDialog(false);
    }

    @Override
    protected void onDestroy() {
        // Order on destroy: presenter detached, board released, channel left, listener removed,
        // and only then the base class.
        if (mPresenter != null) {
            mPresenter.detachViewFromPresenter();
            mPresenter = null;
        }
        // Set to null after release, so any later showWhiteboard call would fail on a null
        // fragment.
        if(mBoardFragment!=null) {
            mBoardFragment.releaseBoard();
            mBoardFragment = null;
        }
        // 离开频道
        RtmEngineClient.getInstance().leaveChannel();
        RtmEngineClient.getInstance().removeRtmEventListener(rtmEventHandler);
        super.onDestroy();
    }

    /**
     * 显示离开确认框
     */
    protected void showLeaveDialog(boolean isEnd) {
        new LiveDialog.Builder(this)
                .setContent("确定离开房间？")
                .setOnConfirmListener("离开", (dialog, which) -> {
                    finish();
                }).show();
    }
    protected void showLoading(String message) {
        // The popup is built once, with the first message it is given, or the default text when
        // that message is null. Later calls reuse it while it exists and ignore their own message.
        if (popupView == null) {
            popupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(this, message == null ? "加载中..." : message));
        }
        if (!popupView.isShow()) {
            popupView.show();
        }
    }

    protected void hideLoading() {
        // Only a popup that is showing is dismissed and discarded. One that was built but is
        // hidden is kept and reused with its old text.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            popupView = null;
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    private P createPresenter() {
        // The null check makes repeated calls return the existing presenter rather than build a
        // second one.
        if (mPresenter == null) {
            // PresenterFactory chooses the presenter from the concrete activity class, and the
            // result is cast to P without a check. If it returns null, no view is attached, and
            // the null checks elsewhere skip the presenter.
            mPresenter = (P) PresenterFactory.create(getClass());
            if (mPresenter != null) mPresenter.attachViewToPresenter(this);
        }
        return mPresenter;
    }

    @Override
    public Context getAttachContext() {
        return this;
    }
}
