package com.company.business.room.bean.msg;

/**
 * The commands sent on a room's RTM channel; on the wire a command is its name.
 */
public enum Cmd {
    APPLY, ACCEPT, REJECT, FINISH_CLASS, UNFOLD_BOARD, FOLD_BOARD, MUTE_BOARD, UNLOCK_BOARD, FORBID_CHAT, OK_CHAT;

    /**
     * The command named cmd, or null for a name that is no command.
     */
    public static Cmd get(String cmd) {
        for (Cmd value : values()) {
            if (value.name().equals(cmd)) {
                return value;
            }
        }
        return null;
    }
}
