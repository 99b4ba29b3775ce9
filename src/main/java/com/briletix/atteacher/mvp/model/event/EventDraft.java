/*
 * Signals one kind of draft-box refresh; newRefreshEvent sets code 1, and isRefreshEvent is true
 * only for that code, including a direct construction with 1.
 */
package com.briletix.atteacher.mvp.model.event;

/**
 * 通知草稿箱
 */
public class EventDraft {
    private static final int EVENT_REFRESH = 1;

    private int event;

    public EventDraft(int event){
        this.event = event;
    }

    public static EventDraft newRefreshEvent(){
        return new EventDraft(EVENT_REFRESH);
    }

    public boolean isRefreshEvent(){
        return event == EVENT_REFRESH;
    }

    public int getEvent() {
        return event;
    }

}
