/*
 * Holds a course outline: title, summary, teacher name and id, student count, class hours, date
 * range, price, a bought flag and a list of CatalogsBean lessons. Each lesson carries a platform
 * type, date, start and end times, local and room ids, title, teacher name and playback URL. All
 * values are read-only through getters.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

/**
 * ItemCourseOutline as the server sends it.
 */
public class ItemCourseOutline {
    private String title;
    private String summary;
    private String teacherName;
    private int studentNum;
    private String classHour;
    /**
     * fromDate and toDate are Strings, so any range check needs parsing first.
     */
    private String fromDate;
    private String toDate;
    private List<CatalogsBean> catalogs;
    private String curPrice;
    /**
     * isBuy is read through isIsBuy, whose name repeats the is prefix.
     */
    private boolean isBuy;
    private int teacherId;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public String getClassHour() {
        return classHour;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public List<CatalogsBean> getCatalogs() {
        return catalogs;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public static class CatalogsBean {
        /**
         * platType is an int with no named constants here, so callers must know its values.
         */
        private int platType;
        private String goClassDate;
        private String goClassTime;
        private String endTime;
        private String localId;
        private String roomId;
        private String title;
        private String tearcherName;
        private String playBackUrl;

        public int getPlatType() {
            return platType;
        }

        public String getGoClassDate() {
            return goClassDate;
        }

        public String getGoClassTime() {
            return goClassTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLocalId() {
            return localId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getTitle() {
            return title;
        }

        public String getTearcherName() {
            return tearcherName;
        }

        public String getPlayBackUrl() {
            return playBackUrl;
        }
    }
}
