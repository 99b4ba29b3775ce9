/*
 * Shared string names and integer codes for the room screens. The strings name values such as user
 * details, room ids, live stream URLs, whiteboard settings and the room type. The integers give
 * room type and user role codes.
 */
package com.company.business.room.api;

public class RoomConstant {

    /**
     * Values mix camelCase and snake_case spellings, and each must match exactly where it is read,
     * so changing a value changes the name that is looked up.
     */
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String USER_PHOTO = "userPhoto";
    public static final String USER_ROLE = "userRole";

    public static final String ROOM_ID = "roomId";
    public static final String LOCAL_ID = "localId";
    public static final String QUEST_ID = "quest_id";
    public static final String STUDENT_ID = "student_id";
    public static final String STUDENT_NAME = "student_name";
    public static final String TEACHER_ID = "teacher_id";
    public static final String TEACHER_NAME = "teacher_name";
    public static final String QUEST_IMAGES = "quest_images";
    public static final String ROOM_NAME = "roomName";
    public static final String ROOM_CHANNEL_ID = "channelId";
    public static final String ROOM_RTC_TOKEN = "rtcToken";
    public static final String ROOM_LIVE_PULL_URL = "urlPullRtmp";
    public static final String ROOM_LIVE_PLAY_LIST = "urlPlayList";
    public static final String ROOM_LIVE_PUSH_URL = "urlPushRtmp";
    public static final String ROOM_WHITEBOARD_TOKEN = "whiteboardToken";
    public static final String ROOM_WHITEBOARD_UUID = "whiteboardUuid";
    public static final String WHITEBOARD_UID = "whiteboardUid";
    public static final String WHITEBOARD_URL = "whiteboardUrl";
    public static final String WHITEBOARD_START_TIME = "whiteboardStartTime";
    public static final String WHITEBOARD_END_TIME = "whiteboardEndTime";
    /**
     * The value is "classType", not "roomType", and the matching codes are the ROOM_TYPE_* ints
     * below.
     */
    public static final String ROOM_TYPE = "classType";
    public static final String ROOM_PERMISSION = "roomPermission";


    //0：1对1直播，1：视频互动类直播 4：分享课堂
    public static final int ROOM_TYPE_ONE2ONE = 0;
    /**
     * Codes 2 and 3 have no constant, and the comment above lists only 0, 1 and 4.
     */
    public static final int ROOM_TYPE_VIDEO = 1;
    public static final int ROOM_TYPE_SHARE_CLASS = 4;


    //100:student 102:teacher
    public static final int STUDENT_ROLE = 100;
    /**
     * STUDENT_ROLE's 100 is the same number as ReqHeart's default user_type string "100".
     */
    public static final int TEACHER_ROLE = 102;
}
