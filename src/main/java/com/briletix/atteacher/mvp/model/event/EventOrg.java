/*
 * Asks for the organization list to reload; the factory sets code 1, and isRefreshListEvent checks
 * for it.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventOrg {
    private static final int EVENT_REFRESH_LIST = 1;

    private int event;

    public EventOrg(int event){
        this.event = event;
    }

    public static EventOrg newRefreshListEvent(){
        return new EventOrg(EVENT_REFRESH_LIST);
    }

    public boolean isRefreshListEvent(){
        return event == EVENT_REFRESH_LIST;
    }

}
