/*
 * String keys naming the screen-share settings: user id, channel, access token, push URL, video
 * width and height, frame rate, bitrate and orientation mode.
 */
package io.agora.rtc.ss;

public class SceenShareConstant {

    public static final String UID = "uid";
    public static final String CHANNEL_NAME = "channel";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String PUSH_URL = "push_url";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String FRAME_RATE = "frame_rate";
    public static final String BITRATE = "bit_rate";
    public static final String ORIENTATION_MODE = "orientation_mode";

}
