/*
 * Reports an added item by carrying its privId with code 1; newAddEvent builds it, and isAddEvent
 * checks it.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventPriv {
    private static final int EVENT_ADD = 1;

    private int event;
    private int privId;

    public EventPriv(int event, int id){
        this.event = event;
        this.privId = id;
    }

    public static EventPriv newAddEvent(int privId){
        return new EventPriv(EVENT_ADD, privId);
    }


    public boolean isAddEvent(){
        return event == EVENT_ADD;
    }

    public int getPrivId() {
        return privId;
    }

    /**
     * setPrivId replaces the id after construction while the add code stays fixed.
     */
    public void setPrivId(int privId) {
        this.privId = privId;
    }
}
