/*
 * Carries a single refresh code for the group list; newRefreshEvent builds it, and isRefreshsEvent
 * checks that the stored code equals 1.
 */
package com.briletix.atteacher.mvp.model.event;

/**
 * 通知群组，刷新列表
 *
 */
public class EventGroup {
    private static final int EVENT_REFRESH = 1;

    private int event;

    public EventGroup(int event){
        this.event = event;
    }

    public static EventGroup newRefreshEvent(){
        return new EventGroup(EVENT_REFRESH);
    }

    public boolean isRefreshsEvent(){
        return event == EVENT_REFRESH;
    }

    public int getEvent() {
        return event;
    }

}
