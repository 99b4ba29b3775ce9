/*
 * Signals that data synchronization succeeded; the factory stores code 1, and
 * isDataSyncSuccessEvent tests for it.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventSync {
    private static final int EVENT_DATA_SYNC_SUCCESS = 1;

    private int event;

    public EventSync(int event){
        this.event = event;
    }

    public static EventSync newDataSyncSuccessEvent(){
        return new EventSync(EVENT_DATA_SYNC_SUCCESS);
    }

    public boolean isDataSyncSuccessEvent(){
        return event == EVENT_DATA_SYNC_SUCCESS;
    }

}
