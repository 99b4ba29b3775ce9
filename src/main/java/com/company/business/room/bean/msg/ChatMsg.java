package com.company.business.room.bean.msg;

import com.company.component.room.message.RtmMsg;
import com.google.gson.Gson;

import io.agora.rtm.RtmMessage;

import java.util.List;

/**
 * A chat line: the sender (id, name, photo, roles) and the text.
 */
public class ChatMsg extends RtmMsg {
    public String userId;
    public String userName;
    public String userPhoto;
    public String message;
    public List<String> userRole;
    /**
     * Whether this user sent it; local only, not sent.
     */
    public transient boolean isSelf;

    public ChatMsg(String userId, String userName, String userPhoto, String message) {
        this.userId = userId;
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.message = message;
    }

    /**
     * The chat line carried by message, or null when the message holds no chat text.
     */
    public static ChatMsg obtain(RtmMessage message, boolean isSelf) {
        try {
            ChatMsg msg = new Gson().fromJson(message.getText(), ChatMsg.class);
            if (msg == null || msg.message == null) {
                return null;
            }
            msg.isSelf = isSelf;
            return msg;
        } catch (Exception e) {
            return null;
        }
    }
}
