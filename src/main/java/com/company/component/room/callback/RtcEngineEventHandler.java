/*
 * Fans each Agora engine callback out to every registered IRtcEngineEvent, renaming some on the
 * way: onUserJoined becomes onRemoteUserJoined and onRemoteVideoStateChanged becomes
 * onRemoteVideoFrame. The shared RtcEngineConfig is written only on a successful join, which
 * stores the uid the engine assigned. Handlers may be added or removed while the engine thread is
 * dispatching, so the list is copy-on-write and each loop walks a snapshot.
 */
package com.company.component.room.callback;

import com.company.component.room.config.RtcEngineConfig;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one handler given to the Agora engine: it passes each engine event on to every registered
 * IRtcEngineEvent. The engine calls it on its own thread, so the list may change meanwhile.
 */
public class RtcEngineEventHandler extends IRtcEngineEventHandler {

    private final RtcEngineConfig mConfig;
    /**
     * Copy-on-write gives each dispatch loop a fixed snapshot. A handler removed during an event
     * may still receive that event, and changing the list mid-loop never throws
     * ConcurrentModificationException.
     */
    private final List<IRtcEngineEvent> mHandlers = new CopyOnWriteArrayList<>();

    public RtcEngineEventHandler(RtcEngineConfig config) {
        mConfig = config;
    }

    public void addEventHandler(IRtcEngineEvent handler) {
        // Skips a handler that is already present (compared by equals), so registering twice still
        // means one call per event.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeEventHandler(IRtcEngineEvent handler) {
        mHandlers.remove(handler);
    }

    public void clearEventHandler() {
        mHandlers.clear();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // The uid is recorded before handlers are notified, so a handler that reads the config in
        // onJoinChannelSuccess already sees it. A rejoin does not update it.
        mConfig.mUid = uid;
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onRejoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onRemoteUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onRemoteUserOffline(uid, reason);
        }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onRemoteUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onRemoteUserMuteVideo(uid, muted);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onRemoteVideoFrame(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (IRtcEngineEvent handler : mHandlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }
}
