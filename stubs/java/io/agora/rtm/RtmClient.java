// Stand-in for Agora RTM (io.agora.rtm), which the registry does not serve: only what this app calls.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The client of Agora's real-time messaging service. That service cannot be reached here, so
 * every call that needs it reports ERROR_NO_SERVICE through its callback, on the main thread.
 */
public class RtmClient {
    public static final int ERROR_NO_SERVICE = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private RtmClient() {
    }

    /**
     * The context, app id and listener are ignored, and the listener is never called. This stub
     * never throws, whereas the SDK's createInstance declares Exception.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        fail(callback);
    }

    public void logout(ResultCallback<Void> callback) {
        fail(callback);
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        fail(callback);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
            ResultCallback<Void> callback) {
        fail(callback);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        fail(callback);
    }

    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        fail(callback);
    }

    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes,
            ChannelAttributeOptions options, ResultCallback<Void> callback) {
        fail(callback);
    }

    public void deleteChannelAttributesByKeys(String channelId, List<String> keys,
            ChannelAttributeOptions options, ResultCallback<Void> callback) {
        fail(callback);
    }

    /**
     * Failures that are still posted are dropped, so their callbacks never run after release.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }

    void fail(ResultCallback<?> callback) {
        if (callback != null) {
            mHandler.post(() -> callback.onFailure(new ErrorInfo(ERROR_NO_SERVICE,
                    "The real-time messaging service is not available")));
        }
    }
}
