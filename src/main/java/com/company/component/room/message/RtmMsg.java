package com.company.component.room.message;

import com.google.gson.Gson;

/**
 * A message sent on an RTM channel as the JSON of its own fields.
 */
public class RtmMsg {

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
