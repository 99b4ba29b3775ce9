/*
 * Read-only source of a question's asking user, student, teacher, id and images, which
 * RoomConfigData.setQuest copies field by field.
 */
package com.company.business.room.api.data;

import com.company.component.whiteboard.manager.InsertImageImpl;

import java.util.ArrayList;

public interface QuestImpl {
    String getUserId();

    String getUserName();

    String getStudentId();

    String getStudentName();

    String getTeacherId();

    String getTeacherName();

    String getQuestId();

    /**
     * May return null; RoomConfigData.getQuestImages then substitutes an empty list.
     */
    ArrayList<InsertImageImpl> getQuestImages();
}
