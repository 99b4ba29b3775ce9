/*
 * Announces a refresh of the purchased list and can carry a script id beside the refresh code.
 */
package com.briletix.atteacher.mvp.model.event;

/**
 * 通知刷新“已购”界面
 *
 */
public class EventHasBuy {
    private static final int EVENT_REFRESH = 1;

    private int event;
    private int scriptId;

    /**
     * scriptId is not set here and stays 0 until setScriptId is called, so a sender that needs it
     * must set it before handing the object on.
     */
    public EventHasBuy(int event){
        this.event = event;
    }

    public static EventHasBuy newRefreshEvent(){
        return new EventHasBuy(EVENT_REFRESH);
    }

    public boolean isRefreshEvent(){
        return event == EVENT_REFRESH;
    }

    public int getEvent() {
        return event;
    }

    public int getScriptId() {
        return scriptId;
    }

    public void setScriptId(int scriptId) {
        this.scriptId = scriptId;
    }
}
