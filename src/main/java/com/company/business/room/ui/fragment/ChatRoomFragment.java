/*
 * Shows the channel's chat in a list that keeps the newest message at the bottom, and sends typed
 * text to the channel. Mute state and permission are kept in fields, so the setters work even
 * before the views exist, and initData copies the stored values onto the views. addMessage appends
 * to the adapter's own list and scrolls to the end. sendMessage builds a ChatMsg marked as the
 * user's own, sends it through RtmEngineClient, then passes it to addMessage so it shows up
 * locally right after sending.
 */
package com.company.business.room.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.business.room.R;
import com.company.business.room.api.BaseFragment;
import com.company.business.room.bean.msg.ChatMsg;
import com.company.business.room.util.ToastUtils;
import com.company.component.room.RtmEngineClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's chat: the messages of the channel and, unless input is muted, a box to send one.
 * Settings made before the view exists are applied when it is created.
 */
public class ChatRoomFragment extends BaseFragment {

    private RecyclerView rvChat;
    private View llInput;
    private EditText etInput;

    /**
     * Created with the fragment, not with the view, so addMessage can collect messages before the
     * list exists; they are shown once initView attaches the adapter.
     */
    private final ChatAdapter mAdapter = new ChatAdapter();
    private boolean mMuteInput;
    private String mUserName;
    private String mUserPhoto;
    /**
     * "1" forbids sending, anything else allows it.
     */
    private String mPermission;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_chat;
    }

    @Override
    protected void initView(View view) {
        rvChat = view.findViewById(R.id.rv_room_chat);
        llInput = view.findViewById(R.id.ll_room_chat_input);
        etInput = view.findViewById(R.id.et_room_chat_input);
        view.findViewById(R.id.tv_room_chat_send).setOnClickListener(v -> sendMessage());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short chat pinned to the bottom of the list, next to the
        // input box.
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Re-applies values that were stored while the views were still null; the null checks in
        // both setters make this harmless if a view is missing.
        setMuteInput(mMuteInput);
        setChatPermission(mPermission);
    }

    /**
     * Hides the input box, so this side only reads the chat.
     */
    public void setMuteInput(boolean mute) {
        mMuteInput = mute;
        // Null until initView has run, so an early call only records the flag for initData to
        // apply.
        if (llInput != null) {
            llInput.setVisibility(mute ? View.GONE : View.VISIBLE);
        }
    }

    public void setUserData(String userName, String userPhoto, String permission) {
        mUserName = userName;
        mUserPhoto = userPhoto;
        setChatPermission(permission);
    }

    public void setChatPermission(String permission) {
        mPermission = permission;
        if (etInput != null) {
            // Only the exact string "1" forbids sending; null, "0" or any other value enables the
            // box and sets the normal hint.
            boolean forbidden = "1".equals(permission);
            etInput.setEnabled(!forbidden);
            etInput.setHint(forbidden ? "禁言中" : "说点什么吧");
        }
    }

    public void addMessage(ChatMsg chatMsg) {
        // After the add, the new item sits at size - 1, so the third message is announced as
        // inserted at position 2.
        mAdapter.mData.add(chatMsg);
        mAdapter.notifyItemInserted(mAdapter.mData.size() - 1);
        if (rvChat != null) {
            rvChat.scrollToPosition(mAdapter.mData.size() - 1);
        }
    }

    private void sendMessage() {
        // Trimming makes whitespace-only input count as empty, so "   " is rejected with a toast.
        String text = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(getContext(), "输入不能为空");
            return;
        }
        // Disabling the box does not disable the send button, so the permission is checked again
        // here.
        if ("1".equals(mPermission)) {
            ToastUtils.showShort(getContext(), "禁言中，请稍后重试...");
            return;
        }
        // The sender id is the host activity's local uid as text, and null when the fragment sits
        // in any other activity.
        String userId = getActivity() instanceof RoomBaseActivity
                ? String.valueOf(((RoomBaseActivity) getActivity()).getLocalUid()) : null;
        ChatMsg chatMsg = new ChatMsg(userId, mUserName != null ? mUserName : "匿名", mUserPhoto, text);
        // Marks the message as the user's own before it is sent and added locally.
        chatMsg.isSelf = true;
        RtmEngineClient.getInstance().sendMessageToChannel(chatMsg, null);
        addMessage(chatMsg);
        // The box is cleared only after a successful send, so rejected text stays for editing.
        etInput.setText("");
    }

    /**
     * Each row is a bare TextView built in code, with no layout file or view type.
     */
    private static class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<ChatMsg> mData = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row text is the sender's name and the message joined by a full-width colon.
            ChatMsg item = mData.get(position);
            ((TextView) holder.itemView).setText(item.userName + "：" + item.message);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
