/*
 * Holds one live-list refresh code; newRefreshEvent sets 1, isRefreshEvent compares with it, and
 * getEvent returns the stored number.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventLive {
    private static final int EVENT_REFRESH = 1;

    private int event;

    public EventLive(int event){
        this.event = event;
    }

    public static EventLive newRefreshEvent(){
        return new EventLive(EVENT_REFRESH);
    }

    public boolean isRefreshEvent(){
        return event == EVENT_REFRESH;
    }

    public int getEvent() {
        return event;
    }
}
