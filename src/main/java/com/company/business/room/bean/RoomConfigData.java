/*
 * Mutable holder of what is needed to join a room: user identity and role, channel name, RTM and
 * RTC tokens, whiteboard uuid and room token. It also holds question details copied in through
 * setQuest. setUserRole and setQuest return this, so calls can be chained.
 */
package com.company.business.room.bean;

import com.company.business.room.api.data.QuestImpl;
import com.company.component.whiteboard.manager.InsertImageImpl;

import java.util.ArrayList;

public class RoomConfigData {
    public String userId;
    public String userName;
    public String channelName;
    public String rtmToken;
    public String rtcToken;
    public String uuid;
    public String roomToken;

    private String studentId,studentName;
    private String teacherId,teacherName;
    private String questId;

    /**
     * Returns the same values as getUuid and getRoomToken under whiteboard-facing names.
     */
    public String getWhiteboardUuid() {
        return uuid;
    }

    public String getWhiteboardToken() {
        return roomToken;
    }

    public RoomConfigData setUserRole(int role) {
        this.role = role;
        return this;
    }

    public int role;

    public int getRole() {
        return role;
    }

    /**
     * Numeric form of userId. Null, non-numeric or out-of-int-range text such as "abc" or
     * "3000000000" gives 0, while "12345" gives 12345.
     */
    public int getUid() {
        try {
            return Integer.parseInt(userId);
        } catch (Exception e) {
            return 0;
        }

    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRoomToken() {
        return roomToken;
    }

    /****************************题目**********************************************/

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getQuestId() {
        return questId;
    }

    private ArrayList<InsertImageImpl> questImages;

    public ArrayList<InsertImageImpl> getQuestImages() {
        // A missing list yields a fresh empty list that is not stored, so additions to it are
        // lost.
        return questImages==null?new ArrayList<>():questImages;
    }

    /**
     * Overwrites userId and userName as well as the question fields; impl must be non-null.
     */
    public RoomConfigData setQuest(QuestImpl impl) {
        userId = impl.getUserId();
        userName = impl.getUserName();
        studentId = impl.getStudentId();
        studentName = impl.getStudentName();
        teacherId = impl.getTeacherId();
        teacherName = impl.getTeacherName();
        questId =impl.getQuestId();
        questImages=impl.getQuestImages();
        return this;
    }


}
