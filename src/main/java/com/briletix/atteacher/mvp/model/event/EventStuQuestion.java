/*
 * Asks for a student question list to reload for one subject. The factory stores code 1 together
 * with the subjectId, which getSubjectId then exposes.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventStuQuestion {
    private static final int EVENT_REFRESH_STU_QUES_LIST = 1;

    private int event;
    private int subjectId;

    public EventStuQuestion(int event, int subjectId){
        this.event = event;
        this.subjectId = subjectId;
    }


    public static EventStuQuestion newRefreshStuQuesListEvent(int subjectId){
        return new EventStuQuestion(EVENT_REFRESH_STU_QUES_LIST, subjectId);
    }

    public boolean isRefreshStuListEvent(){
        return event == EVENT_REFRESH_STU_QUES_LIST;
    }

    public int getEvent() {
        return event;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
