// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.UrlInterrupter;

/**
 * Entry to the whiteboard. Rooms and replays live on the Netless service, which cannot be reached
 * here, so joining a room and creating a replay player both fail through the promise, on the main
 * thread.
 */
public class WhiteSdk {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration) {
        this(view, context, configuration, null);
    }

    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration,
            UrlInterrupter urlInterrupter) {
    }

    public void joinRoom(RoomParams params, RoomListener listener, Promise<Room> promise) {
        mHandler.post(() -> promise.catchEx(new SDKError("The whiteboard service is not available")));
    }

    public void createPlayer(PlayerConfiguration configuration, PlayerEventListener listener, Promise<Player> promise) {
        mHandler.post(() -> promise.catchEx(new SDKError("The whiteboard replay service is not available")));
    }
}
