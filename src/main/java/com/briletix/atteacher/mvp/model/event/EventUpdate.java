/*
 * Marks that user info changed; newUpdateInfoEvent stores code 1, isUpdateInfoEvent tests for it,
 * and getEvent returns the stored value.
 */
package com.briletix.atteacher.mvp.model.event;

/**
 * 用户信息发生改变
 *
 */
public class EventUpdate {
    private static final int EVENT_UPDATE_USER = 1;

    private int event;

    public EventUpdate(int event){
        this.event = event;
    }

    public static EventUpdate newUpdateInfoEvent(){
        return new EventUpdate(EVENT_UPDATE_USER);
    }

    public boolean isUpdateInfoEvent(){
        return event == EVENT_UPDATE_USER;
    }

    public int getEvent() {
        return event;
    }
}
