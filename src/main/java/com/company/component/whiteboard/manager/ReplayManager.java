package com.company.component.whiteboard.manager;

/**
 * The whiteboard replayer handed to ReplayEventListener.onPlayerPrepared; nothing in the app
 * prepares a replay through it (LivePlaybackActivity replays through LiveNativeMixin).
 */
public class ReplayManager {
}
