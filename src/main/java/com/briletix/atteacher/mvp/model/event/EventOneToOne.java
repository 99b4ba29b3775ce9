/*
 * Requests a refresh of the one-to-one list; newRefreshEvent stores code 1, which isRefreshEvent
 * tests and getEvent returns.
 */
package com.briletix.atteacher.mvp.model.event;

/**
 * 刷新一对一列表
 *
 */
public class EventOneToOne {
    private static final int EVENT_REFRESH = 1;

    private int event;

    public EventOneToOne(int event){
        this.event = event;
    }

    public static EventOneToOne newRefreshEvent(){
        return new EventOneToOne(EVENT_REFRESH);
    }

    public boolean isRefreshEvent(){
        return event == EVENT_REFRESH;
    }

    public int getEvent() {
        return event;
    }
}
