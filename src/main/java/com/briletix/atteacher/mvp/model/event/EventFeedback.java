/*
 * Pairs the refresh code with a caller-chosen type, so one refresh kind can reach several feedback
 * lists that are told apart by getType.
 */
package com.briletix.atteacher.mvp.model.event;

/**
 * 意见反馈
 */
public class EventFeedback {
    private static final int EVENT_REFRESH = 1;

    private int event;
    private int type;

    public EventFeedback(int event, int type){
        this.event = event;
        this.type = type;
    }

    public static EventFeedback newRefreshEvent(int type){
        return new EventFeedback(EVENT_REFRESH, type);
    }

    public boolean isRefreshEvent(){
        return event == EVENT_REFRESH;
    }

    public int getType() {
        return type;
    }

    /**
     * Only type can change after construction; the event code stays as built.
     */
    public void setType(int type) {
        this.type = type;
    }
}
