package com.company.component.room.callback;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The engine events a room screen hears; RtcEngineEventHandler passes them on to every handler
 * added to RtcEngineClient.
 */
public interface IRtcEngineEvent {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onRemoteUserJoined(int uid, int elapsed);

    void onRemoteUserOffline(int uid, int reason);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onRemoteUserMuteAudio(int uid, boolean muted);

    void onRemoteUserMuteVideo(int uid, boolean muted);

    void onRemoteVideoFrame(int uid, int state, int reason, int elapsed);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);
}
