// Stand-in for Agora RTM (io.agora.rtm), which the registry does not serve: only what this app calls.
package io.agora.rtm;

/** A channel of the RTM service; with no service every operation reports failure. */
public class RtmChannel {
    private final RtmClient mClient;

    RtmChannel(RtmClient client) {
        mClient = client;
    }

    public void join(ResultCallback<Void> callback) {
        mClient.fail(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        mClient.fail(callback);
    }

    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        mClient.fail(callback);
    }

    public void release() {
    }
}
