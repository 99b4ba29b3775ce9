/*
 * EventBus message about rich-text content. Its only factory builds a SHARE event that carries the
 * shared item's relate id.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.dialog;

/**
 * @describe 富文本内容相关的EventBus消息
 */
public class RichTextEventMessage {
    public static final int SHARE = 0;  // 分享
    private int eventId;
    private Object eventData;
    private String relateId;

    public int getEventId() {
        return eventId;
    }

    public Object getEventData() {
        return eventData;
    }

    public String getRelateId() {
        return relateId;
    }

    /**
     * Leaves eventData null, so subscribers tell items apart by relateId.
     */
    public static RichTextEventMessage obtainShare(String relateId) {
        RichTextEventMessage eventMsg = new RichTextEventMessage();
        eventMsg.eventId = SHARE;
        eventMsg.relateId = relateId;
        return eventMsg;
    }
}
