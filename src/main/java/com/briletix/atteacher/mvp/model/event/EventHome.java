/*
 * Carries one of four home-screen codes: refresh student info, show or hide the private mark, or
 * reload base info after approval. Each factory maps to one code and each is* method tests exactly
 * one, so at most one check is true for any instance.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventHome {
    private static final int EVENT_UPDATE_STU_INFO = 1;
    private static final int EVENT_SHOW_PRIVATE_MARK = 2;
    /**
     * Show and hide are separate codes rather than a flag, so a receiver sets the mark's state
     * according to which check passes.
     */
    private static final int EVENT_HIDE_PRIVATE_MARK = 3;
    private static final int EVENT_APPROVE_REFRESH_BASEINFO = 4;

    private int event;

    public EventHome(int event){
        this.event = event;
    }

    public static EventHome newUpdateStuInfoEvent(){
        return new EventHome(EVENT_UPDATE_STU_INFO);
    }

    public static EventHome newShowPrivateMarkEvent(){
        return new EventHome(EVENT_SHOW_PRIVATE_MARK);
    }

    public static EventHome newHidePrivateMarkEvent(){
        return new EventHome(EVENT_HIDE_PRIVATE_MARK);
    }

    /**
     * 更新主页基本信息
     */
    public static EventHome newApproveRefreshEvent(){
        return new EventHome(EVENT_APPROVE_REFRESH_BASEINFO);
    }

    public boolean isUpdateStuInfoEvent(){
        return event == EVENT_UPDATE_STU_INFO;
    }

    public boolean isShowPrivateMarkEvent(){
        return event == EVENT_SHOW_PRIVATE_MARK;
    }

    public boolean isHidePrivateMarkEvent(){
        return event == EVENT_HIDE_PRIVATE_MARK;
    }

    public boolean isApproveRefreshEvent(){
        return event == EVENT_APPROVE_REFRESH_BASEINFO;
    }

    public int getEvent() {
        return event;
    }

}
