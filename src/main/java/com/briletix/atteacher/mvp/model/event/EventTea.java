/*
 * Carries one teacher-side notice code: obtain ask, cancel ask or one-to-one go-class. Each code
 * has its own factory and matching check, so a receiver can branch on the three is* methods in
 * turn.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventTea {
    private static final int EVENT_OBTAIN_ASK = 1;
    private static final int EVENT_CANCEL_ASK = 2;
    private static final int EVENT_ONE_TO_ONE_GO_CLASS = 3;
    private static final int EVENT_PRO_CANCEL_ASK = 4;
    private static final int EVENT_PRO_CANCEL_ASK_RES = 5;

    private int event;

    public EventTea(int event){
        this.event = event;
    }

    /**
     * The three factories map to codes 1, 2 and 3 in that order, and getEvent returns them
     * unchanged.
     */
    public static EventTea newObtainAskEvent(){
        return new EventTea(EVENT_OBTAIN_ASK);
    }

    public static EventTea newCancelAskEvent(){
        return new EventTea(EVENT_CANCEL_ASK);
    }

    public static EventTea newOneToOneGoClassEvent(){
        return new EventTea(EVENT_ONE_TO_ONE_GO_CLASS);
    }

    public boolean isObtainAskEvent(){
        return event == EVENT_OBTAIN_ASK;
    }

    public boolean isCancelAskEvent(){
        return event == EVENT_CANCEL_ASK;
    }

    public boolean isOneToOneGoClassEvent(){
        return event == EVENT_ONE_TO_ONE_GO_CLASS;
    }

    public int getEvent() {
        return event;
    }
}
