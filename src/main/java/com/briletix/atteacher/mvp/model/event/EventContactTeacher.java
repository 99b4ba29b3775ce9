/*
 * Tags a teacher-contact message as pick, grab or reject and carries one integer id alongside it.
 * A factory fixes the kind, the matching is* method tests it, and getId returns the number given
 * to the factory.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventContactTeacher {
    private static final int EVENT_TEACHER_PICK = 1;
    private static final int EVENT_TEACHER_GRAB = 2;
    private static final int EVENT_TEACHER_REJECT = 3;

    private int event;
    private int id;

    /**
     * The second argument lands in id whatever its name: newPickEvent passes tid, while
     * newGrabEvent and newRejectEvent pass qid.
     */
    public EventContactTeacher(int event, int qid){
        this.event = event;
        this.id = qid;
    }

    public static EventContactTeacher newPickEvent(int tid){
        return new EventContactTeacher(EVENT_TEACHER_PICK, tid);
    }

    public static EventContactTeacher newGrabEvent(int qid){
        return new EventContactTeacher(EVENT_TEACHER_GRAB, qid);
    }

    public static EventContactTeacher newRejectEvent(int qid){
        return new EventContactTeacher(EVENT_TEACHER_REJECT, qid);
    }

    public boolean isPickEvent(){
        return event == EVENT_TEACHER_PICK;
    }

    public boolean isRejectEvent(){
        return event == EVENT_TEACHER_REJECT;
    }

    public boolean isGrabEvent(){
        return event == EVENT_TEACHER_GRAB;
    }

    public int getEvent() {
        return event;
    }

    public int getId() {
        return id;
    }
}
