/*
 * Holds one entry made of ids (orderId, cataId, courseId, tearcherId), a room id, two titles, a
 * teacher name, a picture, a play address, a state, a grade and two time strings. Each field is
 * read and written through a matching getter and setter, with no conversion or check.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemLiveOutline {

    private int orderId;
    private int cataId;
    /**
     * goClassTime, endTime and state stay as text. This class neither parses nor compares them, so
     * any ordering of times is up to the caller.
     */
    private String goClassTime;
    private String state;
    private int myGrade;
    /**
     * roomId is a String while the other ids are ints, so a room id is not limited to digits, and
     * it is null rather than 0 when unset.
     */
    private String roomId;
    private int courseId;
    private String pic;
    private String endTime;
    private String teacherName;
    private String cataTitle;
    private String studentPlayUrl;
    /**
     * The field name tearcherId fixes the accessor names getTearcherId and setTearcherId, so
     * renaming the field also means renaming both accessors wherever they are called.
     */
    private int tearcherId;
    private String courseTitle;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getCataId() {
        return cataId;
    }

    public void setCataId(int cataId) {
        this.cataId = cataId;
    }

    public String getGoClassTime() {
        return goClassTime;
    }

    public void setGoClassTime(String goClassTime) {
        this.goClassTime = goClassTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getMyGrade() {
        return myGrade;
    }

    public void setMyGrade(int myGrade) {
        this.myGrade = myGrade;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCataTitle() {
        return cataTitle;
    }

    public void setCataTitle(String cataTitle) {
        this.cataTitle = cataTitle;
    }

    public String getStudentPlayUrl() {
        return studentPlayUrl;
    }

    public void setStudentPlayUrl(String studentPlayUrl) {
        this.studentPlayUrl = studentPlayUrl;
    }

    public int getTearcherId() {
        return tearcherId;
    }

    public void setTearcherId(int tearcherId) {
        this.tearcherId = tearcherId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }
}
