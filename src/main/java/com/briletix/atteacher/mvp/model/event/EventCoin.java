/*
 * Carries one of two integer kinds, plain refresh or log refresh. A static factory chooses the
 * kind and the matching is* method tests it, so senders and receivers never handle the raw codes.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventCoin {
    private static final int EVENT_REFRESH = 1;
    private static final int EVENT_REFRESH_LOG = 2;

    private int event;

    /**
     * Any int is accepted; with 3, both checks return false.
     */
    public EventCoin(int event){
        this.event = event;
    }


    public static EventCoin newRefreshEvent(){
        return new EventCoin(EVENT_REFRESH);
    }

    public static EventCoin newRefreshLogEvent(){
        return new EventCoin(EVENT_REFRESH_LOG);
    }


    public boolean isRefreshEvent(){
        return event == EVENT_REFRESH;
    }


    public boolean isRefreshLogEvent(){
        return event == EVENT_REFRESH_LOG;
    }


    public int getEvent() {
        return event;
    }

}
