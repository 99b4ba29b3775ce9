/*
 * Holds one one-to-one session record as plain fields with getters and setters, and lets Android
 * pass it between components through a Parcel. writeToParcel pushes values onto the Parcel in a
 * fixed sequence, and the protected Parcel constructor pulls them off in that same sequence.
 * CREATOR is the entry point the platform uses to run that constructor. A Parcel stores values by
 * position with no field names, so the write sequence and the read sequence form one contract: a
 * field added, removed or moved on one side must be mirrored at the same position on the other.
 */
package com.briletix.atteacher.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemOneToOne implements Parcelable{

    /**
     * Fields start at the Java defaults, 0 for each int and null for each String, until a setter
     * or the Parcel constructor assigns them. No getter substitutes a default of its own, so a 0
     * read back cannot be told apart from a real 0.
     */
    private int agoraRoomId;
    private int anchorId;
    private int compState;
    /**
     * The prices are kept as strings and never parsed here, so their format is whatever the setter
     * or Parcel supplied. Callers that do arithmetic or sort by price must convert them first.
     */
    private String costPrice;
    /**
     * Each *Time field in this class, this one and the pre, real and read times, is a plain string
     * with no parsing or validation. Ordering or comparing them is left to the caller.
     */
    private String createTime;
    private String curPrice;
    private String domainCode;
    private int domainId;
    private String domainName;
    private int duration;
    private int grade;
    private int id;
    private int isSolve;
    private String preEndTime;
    private String preStartTime;
    private String question;
    private String readTime;
    private String realEndTime;
    private String realStartTime;
    private int score;
    private int stuId;
    private String stuName;
    private String stuPhoto;
    private int subject;
    private String teaName;
    private String teaPhoto;
    private int uiMode;
    private int userType;
    private int state;
    private int makId;
    private int teaId;
    private int expId;
    private int schoolId;
    private int orgId;
    private String code;
    private int recordFileId;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMakId() {
        return makId;
    }

    public void setMakId(int makId) {
        this.makId = makId;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public int getExpId() {
        return expId;
    }

    public void setExpId(int expId) {
        this.expId = expId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getRecordFileId() {
        return recordFileId;
    }

    public void setRecordFileId(int recordFileId) {
        this.recordFileId = recordFileId;
    }

    public int getAgoraRoomId() {
        return agoraRoomId;
    }

    public void setAgoraRoomId(int agoraRoomId) {
        this.agoraRoomId = agoraRoomId;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public int getCompState() {
        return compState;
    }

    public void setCompState(int compState) {
        this.compState = compState;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is agoraRoomId through uiMode first, then code, recordFileId, makId, teaId,
        // expId, schoolId, orgId and state. This is not the order the fields are declared in.
        dest.writeInt(this.agoraRoomId);
        dest.writeInt(this.anchorId);
        dest.writeInt(this.compState);
        // Parcel.writeString accepts null and the matching readString returns null, so an unset
        // String field comes back as null after the round trip.
        dest.writeString(this.costPrice);
        dest.writeString(this.createTime);
        dest.writeString(this.curPrice);
        dest.writeString(this.domainCode);
        dest.writeInt(this.domainId);
        dest.writeString(this.domainName);
        dest.writeInt(this.duration);
        dest.writeInt(this.grade);
        dest.writeInt(this.id);
        dest.writeInt(this.isSolve);
        dest.writeString(this.preEndTime);
        dest.writeString(this.preStartTime);
        dest.writeString(this.question);
        dest.writeString(this.readTime);
        dest.writeString(this.realEndTime);
        dest.writeString(this.realStartTime);
        dest.writeInt(this.score);
        dest.writeInt(this.stuId);
        dest.writeString(this.stuName);
        dest.writeString(this.stuPhoto);
        dest.writeInt(this.subject);
        dest.writeString(this.teaName);
        dest.writeString(this.teaPhoto);
        dest.writeInt(this.uiMode);
        // From here on, the reader must take code as a string right after uiMode and then the ints
        // in exactly this sequence. Any shift makes every later value land in the wrong field.
        dest.writeString(this.code);
        dest.writeInt(this.recordFileId);
        dest.writeInt(this.makId);
        dest.writeInt(this.teaId);
        dest.writeInt(this.expId);
        dest.writeInt(this.schoolId);
        dest.writeInt(this.orgId);
        dest.writeInt(this.state);
    }

    /**
     * Builds an instance with every field at its default, to be filled in through the setters.
     */
    public ItemOneToOne() {
    }

    /**
     * Reads values back in exactly the sequence writeToParcel wrote them, since the Parcel carries
     * no field names. Example: swapping the reads of makId and teaId would still compile and run,
     * because both are ints, but each value would end up in the other's field. The constructor is
     * protected, so code outside the package and outside subclasses reaches it through CREATOR.
     */
    protected ItemOneToOne(Parcel in) {
        this.agoraRoomId = in.readInt();
        this.anchorId = in.readInt();
        this.compState = in.readInt();
        this.costPrice = in.readString();
        this.createTime = in.readString();
        this.curPrice = in.readString();
        this.domainCode = in.readString();
        this.domainId = in.readInt();
        this.domainName = in.readString();
        this.duration = in.readInt();
        this.grade = in.readInt();
        this.id = in.readInt();
        this.isSolve = in.readInt();
        this.preEndTime = in.readString();
        this.preStartTime = in.readString();
        this.question = in.readString();
        this.readTime = in.readString();
        this.realEndTime = in.readString();
        this.realStartTime = in.readString();
        this.score = in.readInt();
        this.stuId = in.readInt();
        this.stuName = in.readString();
        this.stuPhoto = in.readString();
        this.subject = in.readInt();
        this.teaName = in.readString();
        this.teaPhoto = in.readString();
        this.uiMode = in.readInt();
        this.code = in.readString();
        this.recordFileId = in.readInt();
        this.makId = in.readInt();
        this.teaId = in.readInt();
        this.expId = in.readInt();
        this.schoolId = in.readInt();
        this.orgId = in.readInt();
        this.state = in.readInt();
    }

    /**
     * Android finds CREATOR by reflection when unparceling, so it must stay a public static field
     * with exactly this name. createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<ItemOneToOne> CREATOR = new Creator<ItemOneToOne>() {
        @Override
        public ItemOneToOne createFromParcel(Parcel source) {
            return new ItemOneToOne(source);
        }

        @Override
        public ItemOneToOne[] newArray(int size) {
            return new ItemOneToOne[size];
        }
    };
}
