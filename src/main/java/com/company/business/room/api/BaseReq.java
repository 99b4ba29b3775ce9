package com.company.business.room.api;

/**
 * Base of the room module's JSON request bodies (see RoomService.heart).
 */
public class BaseReq {
}
