/*
 * Holds one course record that combines course details, order details, learning progress and
 * counters, with a getter and a setter for each of its 38 fields. Every accessor reads or writes
 * its field directly, with no conversion, default or validation, and the accessors appear in a
 * different order from the fields. Unlike ItemFindOneToOne, this class is not Serializable and
 * applies no coin conversion to its price strings.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemMyCourse {


    /**
     * id, courseId, courseCatalogId, ecid, subjectId, gradeId and categoryId are separate ints.
     * Nothing here links one to another, so a caller must pick the one that the receiving code
     * expects.
     */
    private int id;
    private int subjectId;
    private String title;
    private int ecid;
    private String memo;
    private int courseCatalogId;
    private int gradeId;
    /**
     * isLearned and isWeike are ints, not booleans, and no set of allowed values is enforced. A
     * caller that tests them has to choose its own rule, such as treating non-zero as set.
     */
    private int isLearned;
    private int isWeike;
    private int teacherId;
    private int studentId;
    /**
     * The order is kept twice, as the int orderId and the String orderNo, and nothing keeps the
     * two consistent.
     */
    private int orderId;
    /**
     * These time fields, along with fromDate, toDate and orderTime below, are plain strings. No
     * format is checked, and any comparison between them is left to callers.
     */
    private String lastLearnTime;
    private String lastViewTime;
    private String finishedTime;
    private String lastUpdateTime;
    private String createTime;
    private int courseId;
    private String pic;
    private String introduce;
    private String fromDate;
    private String toDate;
    /**
     * curPrice, costPrice and price are three independent strings, each returned exactly as set;
     * no arithmetic or conversion links them.
     */
    private String curPrice;
    private String costPrice;
    private String teacherName;
    private int categoryId;
    private String price;
    private int learnedNum;
    private String orderNo;
    private String orderTime;
    private String orderMemo;
    /**
     * status and joinedType are ints with no enforced range, so they hold whatever value a setter
     * was given.
     */
    private int status;
    /**
     * classHour is text while credit is an int, so a fractional or formatted value fits only in
     * classHour.
     */
    private String classHour;
    private int credit;
    private int joinedType;
    /**
     * count, learnedNum and studentNum are separate counters. None is derived from another, and
     * all of them start at 0.
     */
    private int count;
    private String playUrl;
    private int studentNum;


    /**
     * getIsLearned puts the get prefix on an int named isLearned, so bean introspection sees the
     * property as isLearned rather than learned.
     */
    public int getIsLearned() {
        return isLearned;
    }

    public void setIsLearned(int isLearned) {
        this.isLearned = isLearned;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastLearnTime() {
        return lastLearnTime;
    }

    public void setLastLearnTime(String lastLearnTime) {
        this.lastLearnTime = lastLearnTime;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getCourseCatalogId() {
        return courseCatalogId;
    }

    public void setCourseCatalogId(int courseCatalogId) {
        this.courseCatalogId = courseCatalogId;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassHour() {
        return classHour;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getEcid() {
        return ecid;
    }

    public void setEcid(int ecid) {
        this.ecid = ecid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public String getOrderMemo() {
        return orderMemo;
    }

    public void setOrderMemo(String orderMemo) {
        this.orderMemo = orderMemo;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLearnedNum() {
        return learnedNum;
    }

    public void setLearnedNum(int learnedNum) {
        this.learnedNum = learnedNum;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getJoinedType() {
        return joinedType;
    }

    public void setJoinedType(int joinedType) {
        this.joinedType = joinedType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getIsWeike() {
        return isWeike;
    }

    public void setIsWeike(int isWeike) {
        this.isWeike = isWeike;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Returns the stored text unchanged, so any currency formatting has to happen where the value
     * is displayed.
     */
    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Returns count as stored; it is not recomputed from any list or from learnedNum.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
