/*
 * Turns a teacher's open slots and booked lessons into per-weekday columns for a weekly timetable.
 * generateTeachTimeData first builds one TeachSheetData for each TeachSheetView.WEEKS entry and
 * labels each with an MM/dd date counted from startTime. It then parses every bean's start and end
 * strings, maps the start's weekday to a Monday-first column, and adds an hour-granular
 * TeachSheetTime to that column. Open slots go to the enable list. Bookings go to the mine list
 * when their student id equals userId, and to the lock list otherwise. Of the two nested beans,
 * only the time fields and the booking's stuId are read here.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.model;

import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetData;
import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetTime;
import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the two raw lists that generateTeachTimeData reads. Either may be null; the method
 * replaces a null one with an empty list, so after the first call the field is non-null.
 */
public class TeachAppointedData {

    /**
     * Open slots. Each bean's startTime and endTime must parse as yyyy-MM-dd HH:mm, or the whole
     * call fails with ParseException.
     */
    private List<ListCanAppointBean> listCanAppoint;
    /**
     * Booked lessons. preStartTime and preEndTime use the same yyyy-MM-dd HH:mm pattern, and stuId
     * decides whether a booking is mine or locked.
     */
    private List<ListAppointedBean> listAppointed;

    /**
     * Returns the columns in WEEKS order. The returned list is new on every call, but null bean
     * lists are replaced in the fields themselves. If any bean fails to parse, the call throws and
     * returns nothing, even for beans already placed.
     */
    public List<TeachSheetData> generateTeachTimeData(long startTime, int userId) throws ParseException {
        List<TeachSheetData> sheetDataList = new ArrayList<>();
        //定义一个星期的开始日期
        SimpleDateFormat mFMT = new SimpleDateFormat("MM/dd");
        // Column i is dated startTime plus i whole days of milliseconds; for example, i=2 adds
        // 2*86,400,000 = 172,800,000 ms.
        for (int i = 0; i < TeachSheetView.WEEKS.length; i++) {
            TeachSheetData sheetData = new TeachSheetData(TeachSheetView.WEEKS[i]);
            // The label uses the default time zone and keeps only month and day. Nothing checks
            // that startTime falls on the weekday of the first column.
            sheetData.sheetDate = mFMT.format(new Date(startTime + i * 1000 * 60 * 60 * 24));
            sheetDataList.add(sheetData);
        }

        // Both formatters use the default time zone, as does Calendar.getInstance below, so
        // parsing and the weekday lookup agree.
        SimpleDateFormat mDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Only the hour is kept, so a slot from 09:30 to 11:45 becomes 09:00 to 11:00, and every
        // interval string ends in :00.
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH");

        // Replacing null lets the loop below run with no entries, and the empty list stays in the
        // field afterwards.
        if (listCanAppoint == null) {
            listCanAppoint = new ArrayList<>();
        }

        for (int i = 0; i < listCanAppoint.size(); i++) {
            ListCanAppointBean timeBean = listCanAppoint.get(i);
            Date dateStart = mDateTime.parse(timeBean.getStartTime());
            Date dateStop = mDateTime.parse(timeBean.getEndTime());
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateStart);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dw is 0 for Sunday and 1 to
            // 6 for Monday to Saturday.
            int dw = cal.get(Calendar.DAY_OF_WEEK) - 1;

            int pos;
            // Sunday goes to column 6 and the other days shift down by one; for example, a
            // Wednesday start gives DAY_OF_WEEK 4, dw 3 and pos 2. The column comes only from the
            // start's weekday, not its date, so a slot from a different week lands in the same
            // column.
            if (dw == 0) {
                pos = 6;
            } else {
                pos = dw - 1;
            }
            //周一对应第一列，星期天对应最后一列
            TeachSheetData sheetData = sheetDataList.get(pos);
            // The end hour is taken from dateStop on its own. A slot that crosses midnight
            // therefore stays in the start day's column with an end hour smaller than its start
            // hour. addEnableData joins this interval onto an earlier one whose end string equals
            // its start.
            sheetData.addEnableData(new TeachSheetTime(sdfHour.format(dateStart) + ":00", sdfHour.format(dateStop) + ":00"));
        }

        // Same null handling as for open slots.
        if (listAppointed == null) {
            listAppointed = new ArrayList<>();
        }

        // Placement mirrors the open-slot loop; the only difference is which list receives the
        // interval.
        for (int i = 0; i < listAppointed.size(); i++) {
            ListAppointedBean mineData = listAppointed.get(i);
            Date dateStart = mDateTime.parse(mineData.preStartTime);
            Date dateStop = mDateTime.parse(mineData.preEndTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateStart);
            // Same Sunday-last mapping as above; for example, Saturday gives dw 6 and pos 5.
            int dw = cal.get(Calendar.DAY_OF_WEEK) - 1;

            int pos;
            if (dw == 0) {
                pos = 6;
            } else {
                pos = dw - 1;
            }
            TeachSheetData sheetData = sheetDataList.get(pos);
            // A booking counts as the current user's only on an exact id match. Mine entries are
            // appended as they are, while lock entries are merged with an adjacent earlier lock
            // interval by addLockData.
            if (userId == mineData.getStuId()) {
                sheetData.addMineData(new TeachSheetTime(sdfHour.format(dateStart) + ":00", sdfHour.format(dateStop) + ":00"));
            } else {
                sheetData.addLockData(new TeachSheetTime(sdfHour.format(dateStart) + ":00", sdfHour.format(dateStop) + ":00"));
            }
        }

        return sheetDataList;
    }

    /**
     * Raw open-slot record. generateTeachTimeData reads only startTime and endTime, through their
     * getters.
     */
    public static class ListCanAppointBean {
        private int anchorId;
        private int appointId;
        private String createTime;
        /**
         * Slot end as yyyy-MM-dd HH:mm; only its hour reaches the sheet.
         */
        private String endTime;
        private int id;
        private int orderState;
        private int parentId;
        private int split;
        /**
         * Slot start as yyyy-MM-dd HH:mm. Its weekday picks the column, and its hour becomes the
         * interval start.
         */
        private String startTime;
        private int stuId;

        public int getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public int getAppointId() {
            return appointId;
        }

        public void setAppointId(int appointId) {
            this.appointId = appointId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getSplit() {
            return split;
        }

        public void setSplit(int split) {
            this.split = split;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }
    }

    /**
     * Raw booking record. generateTeachTimeData reads preStartTime and preEndTime directly as
     * fields, which the nesting allows, and reads stuId through getStuId.
     */
    public static class ListAppointedBean {
        private int agoraRoomId;
        private int agreeId;
        private int anchorId;
        private String code;
        private int compState;
        private int consult;
        private int consultUser;
        private int costPrice;
        private String createTime;
        private int curPrice;
        private String domainCode;
        private int domainId;
        private String domainName;
        private int duration;
        private int expId;
        private int grade;
        private int id;
        private int isSolve;
        private int makId;
        private int orgId;
        private int orgaId;
        /**
         * Booked end as yyyy-MM-dd HH:mm; only its hour is shown.
         */
        private String preEndTime;
        /**
         * Booked start in the same pattern; its weekday picks the column and its hour starts the
         * interval.
         */
        private String preStartTime;
        private String question;
        private String readTime;
        private String realEndTime;
        private String realStartTime;
        private String recordFileId;
        private int schoolId;
        private int score;
        private int state;
        /**
         * Compared with the userId passed to generateTeachTimeData to separate the user's own
         * bookings from locked ones.
         */
        private int stuId;
        private String stuName;
        private String stuPhoto;
        private int subject;
        private int teaId;
        private String teaName;
        private String teaPhoto;
        private int uiMode;
        private int userType;

        public int getAgoraRoomId() {
            return agoraRoomId;
        }

        public void setAgoraRoomId(int agoraRoomId) {
            this.agoraRoomId = agoraRoomId;
        }

        public int getAgreeId() {
            return agreeId;
        }

        public void setAgreeId(int agreeId) {
            this.agreeId = agreeId;
        }

        public int getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCompState() {
            return compState;
        }

        public void setCompState(int compState) {
            this.compState = compState;
        }

        public int getConsult() {
            return consult;
        }

        public void setConsult(int consult) {
            this.consult = consult;
        }

        public int getConsultUser() {
            return consultUser;
        }

        public void setConsultUser(int consultUser) {
            this.consultUser = consultUser;
        }

        public int getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(int curPrice) {
            this.curPrice = curPrice;
        }

        public String getDomainCode() {
            return domainCode;
        }

        public void setDomainCode(String domainCode) {
            this.domainCode = domainCode;
        }

        public int getDomainId() {
            return domainId;
        }

        public void setDomainId(int domainId) {
            this.domainId = domainId;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getExpId() {
            return expId;
        }

        public void setExpId(int expId) {
            this.expId = expId;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsSolve() {
            return isSolve;
        }

        public void setIsSolve(int isSolve) {
            this.isSolve = isSolve;
        }

        public int getMakId() {
            return makId;
        }

        public void setMakId(int makId) {
            this.makId = makId;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getOrgaId() {
            return orgaId;
        }

        public void setOrgaId(int orgaId) {
            this.orgaId = orgaId;
        }

        public String getPreEndTime() {
            return preEndTime;
        }

        public void setPreEndTime(String preEndTime) {
            this.preEndTime = preEndTime;
        }

        public String getPreStartTime() {
            return preStartTime;
        }

        public void setPreStartTime(String preStartTime) {
            this.preStartTime = preStartTime;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getReadTime() {
            return readTime;
        }

        public void setReadTime(String readTime) {
            this.readTime = readTime;
        }

        public String getRealEndTime() {
            return realEndTime;
        }

        public void setRealEndTime(String realEndTime) {
            this.realEndTime = realEndTime;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public String getRecordFileId() {
            return recordFileId;
        }

        public void setRecordFileId(String recordFileId) {
            this.recordFileId = recordFileId;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * The value behind the mine-versus-lock test in generateTeachTimeData.
         */
        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuPhoto() {
            return stuPhoto;
        }

        public void setStuPhoto(String stuPhoto) {
            this.stuPhoto = stuPhoto;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public int getTeaId() {
            return teaId;
        }

        public void setTeaId(int teaId) {
            this.teaId = teaId;
        }

        public String getTeaName() {
            return teaName;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }

        public String getTeaPhoto() {
            return teaPhoto;
        }

        public void setTeaPhoto(String teaPhoto) {
            this.teaPhoto = teaPhoto;
        }

        public int getUiMode() {
            return uiMode;
        }

        public void setUiMode(int uiMode) {
            this.uiMode = uiMode;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
