/*
 * Read-only holder of a course's id, picture, title, summary and teacher name, all as Strings.
 * Because the id is text, compare it with equals, not with ==.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

/**
 * ResTeaCourse as the server sends it.
 */
public class ResTeaCourse {
    private String id;
    private String pic;
    private String title;
    private String summary;
    private String teacherName;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
