/*
 * Holds one integer code for a student-side notice; the factories produce either a cancel-ask code
 * or a go-room code.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventStu {
    private static final int EVENT_CANCEL_ASK = 1;
    private static final int EVENT_GO_ROOM = 2;
    private static final int EVENT_ONE_TO_ONE_GO_CLASS = 3;

    private static final int EVENT_PRO_CANCEL_ASK = 4;
    private static final int EVENT_PRO_CANCEL_ASK_RES = 5;
    private static final int EVENT_REALNAME_APPROVE_RES = 6;
    private static final int EVENT_TEA_APPROVE_RES = 7;

    private static final int EVENT_SCRIPT_CHECK = 8;

    private int event;

    public EventStu(int event){
        this.event = event;
    }

    public static EventStu newCancelAskEvent(){
        return new EventStu(EVENT_CANCEL_ASK);
    }

    public static EventStu newGoRoomEvent(){
        return new EventStu(EVENT_GO_ROOM);
    }

    /**
     * Only code 1 has a check here; a go-room event, code 2, is recognized by comparing getEvent
     * with 2.
     */
    public boolean isCancelAskEvent(){
        return event == EVENT_CANCEL_ASK;
    }

    public int getEvent() {
        return event;
    }
}
