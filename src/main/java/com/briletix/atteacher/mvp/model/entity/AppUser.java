/*
 * Holds the signed-in user's profile, certification and teacher data as parsed. lastLogin is a
 * boxed Long that stays null until setLastLogin is called. unionId, teacher and lastLogin are the
 * only fields with setters; everything else is read-only after parsing.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * The signed-in user as the server sends it; kept locally (XswApplication.saveUser) with the
 * time of its last refresh.
 */
public class AppUser {
    private int id;
    /** 260: official account. */
    private int type;
    private String code;
    private String mobile;
    private String nickName;
    private String photo;
    private String memo;
    private String studentName;
    /** "1" male, else female. */
    private String sex;
    private String birthDay;
    private String province;
    private String city;
    private String area;
    private int gradeId;
    /**
     * teacherId is a field of its own beside teacher, and setTeacher does not change it, so the
     * two can differ after a setTeacher call.
     */
    private int teacherId;
    private String unionId;
    private Certify certify;
    private TeacherBean teacher;
    /**
     * Because this is a boxed Long, getLastLogin can return null. Check for null before comparing
     * it with a long, or the unboxing throws a NullPointerException.
     */
    private Long lastLogin;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMemo() {
        return memo;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public Certify getCertify() {
        return certify;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public Long getLastLogin() {
        return lastLogin;
    }

    /**
     * Takes a primitive long and autoboxes it into the Long field, so after this call getLastLogin
     * is never null.
     */
    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }
}
