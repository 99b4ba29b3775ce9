/*
 * Tells material lists which media type to reload: picture, audio, video or slide deck, with one
 * code each. The receiver tests the instance with the four is* methods, and exactly one is true
 * for a factory-built object.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventMaterial {
    private static final int EVENT_REFRESH_PIC = 1;
    private static final int EVENT_REFRESH_AUDIO = 2;
    private static final int EVENT_REFRESH_VIDEO = 3;
    private static final int EVENT_REFRESH_PPT = 4;

    private int event;
    /**
     * Only the two-argument constructor sets key; all four factories use the one-argument form, so
     * key is null for them.
     */
    private String key;

    public EventMaterial(int event){
        this.event = event;
    }

    /**
     * Direct construction accepts any int; a value outside 1 to 4 makes every check false.
     */
    public EventMaterial(int event, String key){
        this.event = event;
        this.key = key;
    }

    public static EventMaterial newRefreshPicEvent(){
        return new EventMaterial(EVENT_REFRESH_PIC);
    }

    public static EventMaterial newRefreshAudioEvent(){
        return new EventMaterial(EVENT_REFRESH_AUDIO);
    }

    public static EventMaterial newRefreshVideoEvent(){
        return new EventMaterial(EVENT_REFRESH_VIDEO);
    }

    public static EventMaterial newRefreshPPTEvent() {
        return new EventMaterial(EVENT_REFRESH_PPT);
    }


    public boolean isRefreshPicEvent(){
        return event == EVENT_REFRESH_PIC;
    }

    public boolean isRefreshAudioEvent(){
        return event == EVENT_REFRESH_AUDIO;
    }

    public boolean isRefreshVideoEvent(){
        return event == EVENT_REFRESH_VIDEO;
    }

    public boolean isRefreshPPTEvent() {
        return event == EVENT_REFRESH_PPT;
    }
}
