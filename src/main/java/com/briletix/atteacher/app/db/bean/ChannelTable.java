/*
 * Describes one channel with a name, an id, two integer type codes, a selected flag, a position
 * and a fixed flag. All are set in the constructor, and only the name, id and content type have
 * getters.
 */
package com.briletix.atteacher.app.db.bean;

/**
 * A channel (pager tab) of the question order screens.
 */
public class ChannelTable {
    private String channelName;
    private String channelId;
    private int channelType;
    private int channelContentType;
    private boolean channelSelect;
    private int channelPosition;
    private boolean channelFixed;

    /**
     * Nothing in the class changes the fields after this, so a channel's values are fixed from
     * construction.
     */
    public ChannelTable(String channelName, String channelId, int channelType, int channelContentType,
                        boolean channelSelect, int channelPosition, boolean channelFixed) {
        this.channelName = channelName;
        this.channelId = channelId;
        this.channelType = channelType;
        this.channelContentType = channelContentType;
        this.channelSelect = channelSelect;
        this.channelPosition = channelPosition;
        this.channelFixed = channelFixed;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChannelContentType() {
        return channelContentType;
    }
}
