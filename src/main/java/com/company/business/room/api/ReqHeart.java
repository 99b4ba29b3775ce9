/*
 * Request body for a room heartbeat. It carries the room and Agora room ids, user id and name, a
 * user type starting at "100", a live flag starting at 0, and a temporary-leave value. Fields use
 * snake_case names with matching getters and setters, except tmp_leave, whose accessors are
 * getTemp_leave and setTemp_leave.
 */
package com.company.business.room.api;

public class ReqHeart extends BaseReq {
    private String room_id;
    private String agora_room_id;
    private String user_id;
    private String user_name;
    /**
     * "100" is the same number as RoomConstant.STUDENT_ROLE, but it is stored here as a string.
     */
    private String user_type = "100";
    private int live = 0;
    private int tmp_leave;

    /**
     * The constructor sets the other five fields, so only user_type and live keep their defaults
     * unless a setter changes them.
     */
    public ReqHeart(String roomId, String agoraRoomId, String userId, String userName, int tempLeave) {
        this.room_id = roomId;
        this.agora_room_id = agoraRoomId;
        this.user_id = userId;
        this.user_name = userName;
        this.tmp_leave = tempLeave;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getAgora_room_id() {
        return agora_room_id;
    }

    public void setAgora_room_id(String agora_room_id) {
        this.agora_room_id = agora_room_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public int getTemp_leave() {
        return tmp_leave;
    }

    public void setTemp_leave(int temp_leave) {
        this.tmp_leave = temp_leave;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }
}
