package com.company.business.room.bean.msg;

import com.company.component.room.message.RtmMsg;
import com.google.gson.Gson;

import io.agora.rtm.RtmMessage;

/**
 * A command message: cmd is a Cmd name, info an optional argument (e.g. the user id a mute is for).
 */
public class CmdMsg extends RtmMsg {
    public String cmd;
    public String info;

    public CmdMsg(Cmd cmd) {
        this.cmd = cmd.name();
    }

    /**
     * The command carried by message, or null when the message is no command.
     */
    public static CmdMsg obtain(RtmMessage message) {
        try {
            CmdMsg msg = new Gson().fromJson(message.getText(), CmdMsg.class);
            return msg != null && Cmd.get(msg.cmd) != null ? msg : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static Cmd getCmd(RtmMessage message) {
        CmdMsg msg = obtain(message);
        return msg == null ? null : Cmd.get(msg.cmd);
    }
}
