// Stand-in for Agora RTM (io.agora.rtm), which the registry does not serve: only what this app calls.
package io.agora.rtm;

public class ChannelAttributeOptions {
    private final boolean mEnableNotificationToChannelMembers;

    public ChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        mEnableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }
}
