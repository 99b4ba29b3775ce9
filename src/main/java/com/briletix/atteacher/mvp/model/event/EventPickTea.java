/*
 * Reports a chosen teacher by carrying a nickname and a teacher id next to code 1, which
 * newPickTeaEvent sets and isPickTeaEvent checks.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventPickTea {
    private static final int EVENT_ADD_TEA_NAME = 1;

    private int event;
    private String teaNickName;
    private int teaId;

    /**
     * Name and id are stored as given, with no check; a null name comes back from getTeaNickName
     * as null.
     */
    public EventPickTea(int event, String name, int id){
        this.event = event;
        this.teaNickName = name;
        this.teaId = id;
    }


    public static EventPickTea newPickTeaEvent(String name, int id){
        return new EventPickTea(EVENT_ADD_TEA_NAME, name, id);
    }

    public boolean isPickTeaEvent(){
        return event == EVENT_ADD_TEA_NAME;
    }

    public int getEvent() {
        return event;
    }

    public String getTeaNickName() {
        return teaNickName;
    }

    public int getTeaId() {
        return teaId;
    }
}
