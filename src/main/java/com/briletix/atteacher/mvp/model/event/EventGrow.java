/*
 * Signals that teacher approval succeeded: newTeaApproveSuccessEvent stores code 1,
 * isTeaApproveSuccessEvent compares against it, and getEvent exposes the raw code.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventGrow {

    private static final int EVENT_TEA_APPROVE_SUCCESS = 1;

    private int event;

    public EventGrow(int event){
        this.event = event;
    }

    public static EventGrow newTeaApproveSuccessEvent(){
        return new EventGrow(EVENT_TEA_APPROVE_SUCCESS);
    }

    public boolean isTeaApproveSuccessEvent(){
        return event == EVENT_TEA_APPROVE_SUCCESS;
    }

    public int getEvent() {
        return event;
    }
}
