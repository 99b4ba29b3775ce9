/*
 * Base listener whose RTM event methods all do nothing, so a listener overrides only the events it
 * needs. Channel messages arrive with the sending member and peer messages with the peer id,
 * through the two onMessageReceived overloads.
 */
package com.company.component.room.callback;

import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;

/**
 * The RTM events RtmEngineClient passes on to its listeners; each does nothing until overridden.
 */
public class RtmEngineEventHandler {

    public void onJoinChannelSuccess(String channelId) {
    }

    public void onMemberCountUpdated(int count) {
    }

    public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
    }

    public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
    }

    public void onMessageReceived(RtmMessage message, String peerId) {
    }

    public void onMemberJoined(RtmChannelMember member) {
    }

    public void onMemberLeft(RtmChannelMember member) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onTokenExpired() {
    }

    public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
    }
}
