/*
 * Hosts the live-room chat: a bottom-stacked message list, an input field that sends on Enter, and
 * manager controls to mute the whole room or one user. The host needs to call setRoomData,
 * setUserRole and setUserData before use, since sending and muting read those fields. Outgoing
 * messages go to the channel through RtmEngineClient and are added to the local list at once;
 * others arrive through addMessage. setRoomInputMuted and setUserInputMuted drive whether
 * non-managers can see and use the input, and mute requests are posted with RxHttp.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.business.room.bean.msg.ChatMsg;
import com.company.business.room.util.ToastUtils;
import com.company.component.room.RtmEngineClient;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.ui.activity.live.LiveShutupManageActivity;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class LiveChatView extends FrameLayout implements View.OnKeyListener, OnClickUserListener {

    protected RecyclerView rcvMsg;
    protected EditText etSendMsg;
    private MessageListAdapter messageAdapter;
    private View llEditContent, tvMuteChat;
    private ImageView ivMuteChat;

    public LiveChatView(Context context) {
        super(context);
        init(context);
    }

    public LiveChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        View view = inflate(context, R.layout.live_chat_view, this);
        rcvMsg = view.findViewById(R.id.rcv_msg);
        etSendMsg = view.findViewById(R.id.edit_send_msg);
        llEditContent = view.findViewById(R.id.ll_edit_content);
        tvMuteChat = view.findViewById(R.id.tv_mute_chat);
        ivMuteChat = view.findViewById(R.id.iv_live_mute_chat);
        etSendMsg.setOnKeyListener(this);
        // The icon's selected state mirrors the room mute flag, so a tap offers the opposite:
        // unselected asks to mute all, selected asks to unmute.
        ivMuteChat.setOnClickListener(view1 -> {
            final boolean otherReceiveText = !ivMuteChat.isSelected();
            new LiveDialog.Builder(getContext())
                    .setContent(otherReceiveText ? "是否全部禁言?" : "是否取消全部禁言？")
                    .setOnConfirmListener("确定", (dialog, which) -> {
                        dialog.dismiss();
                        // The flag is read again when the dialog is confirmed, not captured at tap
                        // time.
                        submitRoomForbidden(!ivMuteChat.isSelected());
                    }).show();
        });
        view.findViewById(R.id.tv_live_mute_list).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LiveShutupManageActivity.class);
            getContext().startActivity(intent);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short history anchored at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        rcvMsg.setLayoutManager(layoutManager);
        // This view is the adapter's OnClickUserListener, so taps on sender names in any row come
        // back to onClickUser.
        messageAdapter = new MessageListAdapter(this);
        rcvMsg.setAdapter(messageAdapter);
    }

    private String mPreviewId;
    private String mRoomId;
    private String mAnchorId;

    private String mUserId;
    private String mUserName;
    private String mUserPhoto;

    /**
     * Role codes as strings, the same list later attached to outgoing messages, where
     * LiveChatTextView picks the tag from them.
     */
    private List<String> mUserRole = new ArrayList<>();
    private boolean mUserInputMuted, mRoomInputMuted;

    public void setRoomData(String previewId, String zoomId, String anchorId) {
        mPreviewId = previewId;
        mRoomId = zoomId;
        mAnchorId = anchorId;
    }

    /**
     * Codes 400 and 401 also get "402", the code the mute features check for; e.g. role 401 yields
     * ["401", "402"]. Entries are added without clearing, so repeated calls accumulate.
     */
    public void setUserRole(int role) {
        if (role == 400) {
            mUserRole.add(String.valueOf(400));
            mUserRole.add(String.valueOf(402));
        } else if (role == 401) {
            mUserRole.add(String.valueOf(401));
            mUserRole.add(String.valueOf(402));
        } else {
            mUserRole.add(String.valueOf(role));
        }
        findViewById(R.id.ll_live_mute_chat).setVisibility(mUserRole.contains("402") ? VISIBLE : GONE);
    }

    public void setUserData(String userId, String userName, String userPhoto) {
        this.mUserId = userId;
        this.mUserName = userName;
        this.mUserPhoto = userPhoto;
    }

    /**
     * 设置房间禁言状态
     *
     * @param value 1为禁言，其他为解除禁言
     */
    public void setRoomInputMuted(int value) {
        // Only 1 means muted; 0 or any other value unmutes. The icon is always updated, but a
        // manager's input is left as it is.
        mRoomInputMuted = 1 == value;
        ivMuteChat.setSelected(mRoomInputMuted);
        if (!isRoomManager()) {
            llEditContent.setVisibility(mRoomInputMuted ? INVISIBLE : VISIBLE);
            tvMuteChat.setVisibility(mRoomInputMuted ? VISIBLE : GONE);
            // Input stays disabled while either flag is set, so lifting the room mute still leaves
            // an individually muted user unable to type.
            setEditTextEnable(!mRoomInputMuted && !mUserInputMuted);
        }
    }

    /**
     * 设置用户禁言状态
     */
    public void setUserInputMuted(int value) {
        mUserInputMuted = 1 == value;
        if (!isRoomManager()) {
            setEditTextEnable(!mRoomInputMuted && !mUserInputMuted);
        }
    }

    /**
     * Any of the three codes counts as manager here, whereas the mute controls require "402".
     */
    private boolean isRoomManager() {
        return mUserRole.contains("400")
                || mUserRole.contains("401")
                || mUserRole.contains("402");
    }

    private void setEditTextEnable(boolean isEnable) {
        if (etSendMsg != null) {
            etSendMsg.setEnabled(isEnable);
            if (isEnable) {
                etSendMsg.setHint(R.string.hint_im_message);
            } else {
                etSendMsg.setHint(R.string.chat_muting);
            }
        }
    }

    /**
     * 添加消息
     *
     * @param channelMsg 消息
     */
    public void addMessage(ChatMsg channelMsg) {
        // Messages are dropped if the list view was not found in the layout.
        if (rcvMsg != null) {
            messageAdapter.addData(channelMsg);
            // Scrolls to the new last item so the latest message stays in view.
            rcvMsg.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false when the field is disabled leaves the key event to its default handling.
        if (!etSendMsg.isEnabled()) return false;
        // Only the ACTION_DOWN of Enter sends, so the matching ACTION_UP does not send a second
        // time.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            return sendText();
        }
        return false;
    }

    private boolean sendText() {
        String mMessageContent = etSendMsg.getText().toString();
        // Whitespace-only input is rejected and returns false, leaving the Enter press unconsumed;
        // otherwise the raw text, surrounding spaces included, is sent.
        if (mMessageContent.trim().length() == 0) {
            ToastUtils.showShort(getContext(), "输入不能为空");
            return false;
        }
        if (!isRoomManager()) {
            if (mRoomInputMuted || mUserInputMuted) {
                ToastUtils.showShort(getContext(), "禁言中，请稍后重试...");
                // For muted non-managers the event is consumed without sending and the typed text
                // stays in the field.
                return true;
            }
        }

        String mSender = mUserName != null ? mUserName : "匿名";
        ChatMsg chatMsg = new ChatMsg(mUserId, mSender, mUserPhoto, mMessageContent);
        // The role list itself is attached, so the message carries every code this user holds,
        // including an added "402".
        chatMsg.userRole = mUserRole;
        // No callback is passed, and the message is added to the local list right after, without
        // waiting for a result.
        RtmEngineClient.getInstance().sendMessageToChannel(chatMsg, null);

        addMessage(chatMsg);
        etSendMsg.setText("");
        return true;
    }

    @Override
    public void onClickUser(String userId) {
        // Taps on one's own name, or before setRoomData has supplied a room id, are ignored.
        if (mRoomId == null || TextUtils.equals(userId, mUserId)) return;
        if (mUserRole.contains("402")) {
            new LiveDialog.Builder(getContext())
                    .setContent("是否禁言？")
                    .setOnCancelListener("取消禁言", (dialog, which) -> {
                        // The dialog's cancel button is the unmute action, so pressing it sends an
                        // unmute request for that user.
                        submitUserForbidden(userId, false);
                    })
                    .setOnConfirmListener("禁言", (dialog, which) -> {
                        submitUserForbidden(userId, true);
                    })
                    .show();
        }
    }

    /**
     * 禁言/解除禁言
     *
     * @param userId   用户id
     * @param forbidden true禁言 false解除禁言
     */
    private void submitUserForbidden(String userId, boolean forbidden) {
        RxHttp.post("app3/live/submitForbidden")
                .addParams("id", mRoomId)
                .addParams("anchorId", mAnchorId)
                .addParams("stuId", userId)
                .addParams("forbidden", forbidden ? "1" : "0")
                .setLoadingView(getContext(), forbidden ? "正在禁言" : "取消禁言")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Success only shows a toast; no local state changes for the target user.
                        ToastUtil.showMessage(forbidden ? "禁言成功" : "取消禁言");
                    }
                });
    }

    /**
     * 全部禁言/解除全部禁言
     *
     * @param forbidden true为禁言，false为解除禁言
     */
    public void submitRoomForbidden(boolean forbidden) {
        // The current user's id is sent as stuId here, whereas the per-user request sends the
        // target's id.
        RxHttp.post("app3/live/submitForbiddenAll")
                .addParams("previewId", mPreviewId)
                .addParams("stuId", mUserId)
                .addParams("forbidden", forbidden ? "1" : "0")
                .setLoadingView(getContext(), forbidden ? "正在禁言" : "取消禁言")
                .execute(String.class, new ResponseDataCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showMessage(forbidden ? "禁言成功" : "取消禁言");
                        // Local room state changes only after the server reports success, which
                        // also refreshes the mute icon's selected state.
                        setRoomInputMuted(forbidden ? 1 : 0);
                    }
                });
    }

    public static class MessageListAdapter extends BaseQuickAdapter<ChatMsg, BaseViewHolder> {

        private final OnClickUserListener mOnClickUserListener;

        public MessageListAdapter(OnClickUserListener listener) {
            super(R.layout.item_live_chat_text);
            this.mOnClickUserListener = listener;
        }

        @Override
        protected void convert(BaseViewHolder holder, ChatMsg item) {
            LiveChatTextView textView = holder.getView(R.id.tv_chat_text);
            // span.getAction() returns the sender id that appendClick stored on the span.
            textView.setChatMsg(item, (view, span) -> {
                if (mOnClickUserListener != null) {
                    mOnClickUserListener.onClickUser(span.getAction());
                }
            });
        }
    }
}
