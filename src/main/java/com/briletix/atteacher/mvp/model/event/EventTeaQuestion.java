/*
 * Carries one of five refresh codes for teacher-question views: reject, cancel, grab by me, grab
 * notice and appoint notice. A factory picks the code and each is* method compares against one
 * constant, so exactly one check is true for any factory-built instance.
 */
package com.briletix.atteacher.mvp.model.event;

/**
 * 关联老师相关
 */
public class EventTeaQuestion {
    /**
     * Code numbers do not follow factory order: reject is 1, cancel 2, grab-me 3, grab notice 4
     * and appoint 5, so a receiver comparing getEvent directly must use these values.
     */
    private static final int EVENT_REFRESH_REJECT = 1;
    private static final int EVENT_REFRESH_CANCEL = 2;
    private static final int EVENT_REFRESH_GRAB_ME = 3;
    private static final int EVENT_REFRESH_GRAB_NOTICE = 4;
    private static final int EVENT_REFRESH_APPOINT_NOTICE = 5;


    private int event;

    public EventTeaQuestion(int event){
        this.event = event;
    }

    public static EventTeaQuestion newGrabMeEvent(){
        return new EventTeaQuestion(EVENT_REFRESH_GRAB_ME);
    }

    public static EventTeaQuestion newRejectMeEvent(){
        return new EventTeaQuestion(EVENT_REFRESH_REJECT);
    }

    public static EventTeaQuestion newAppointEvent(){
        return new EventTeaQuestion(EVENT_REFRESH_APPOINT_NOTICE);
    }

    public static EventTeaQuestion newGrabNoticeEvent(){
        return new EventTeaQuestion(EVENT_REFRESH_GRAB_NOTICE);
    }

    public static EventTeaQuestion newCancelEvent(){
        return new EventTeaQuestion(EVENT_REFRESH_CANCEL);
    }

    public boolean isGrabMeEvent(){
        return event == EVENT_REFRESH_GRAB_ME;
    }

    public boolean isRejectMeEvent(){
        return event == EVENT_REFRESH_REJECT;
    }

    public boolean isGrabNoticeEvent(){
        return event == EVENT_REFRESH_GRAB_NOTICE;
    }

    public boolean isAppointEvent(){
        return event == EVENT_REFRESH_APPOINT_NOTICE;
    }

    public boolean isCancelEvent(){
        return event == EVENT_REFRESH_CANCEL;
    }

    public int getEvent() {
        return event;
    }
}
