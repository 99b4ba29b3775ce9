/*
 * Wraps a single Agora RTM client in a process-wide singleton that logs a user in, joins one
 * channel at a time, sends peer and channel messages and reads or edits channel attributes. The
 * instance registers itself as both client and channel listener, so SDK events reach its overrides
 * and are forwarded to every registered RtmEngineEventHandler. It shares connectionState, loginId
 * and rtmChannel across calls. connectionState comes from SDK state changes, from error 102 in
 * RtmCallback, or from reset. Call init first, then connect or joinChannel, before any method that
 * uses the client.
 */
package com.company.component.room;

import android.content.Context;
import android.text.TextUtils;

import com.company.component.room.callback.ICallback;
import com.company.component.room.callback.RtmEngineEventHandler;
import com.company.component.room.message.RtmMsg;
import com.company.component.room.uitls.Logger;

import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements both SDK listener interfaces so that one object receives client events, such as
 * connection state and peer messages, and the events of the channel it created.
 */
public final class RtmEngineClient
        implements RtmClientListener, RtmChannelListener {

    private static volatile RtmEngineClient sInstance = null;

    private final Logger logger = new Logger(getClass().getName());

    private Context mBaseContext;

    private RtmClient mRtmClient;

    /**
     * Duplicates are allowed: adding the same handler twice makes it receive each event twice, and
     * one remove call drops only one of those entries.
     */
    private List<RtmEngineEventHandler> mEventListener = new CopyOnWriteArrayList<>();

    /**
     * Set only by the RtmCallback runnable after a login succeeds, and cleared by reset; connect
     * compares it with the requested user id.
     */
    private String loginId;

    /**
     * Starts at 0. It holds the last state reported by onConnectionStateChanged, except that reset
     * sets 0 and a failed operation with error 102 sets 1.
     */
    private int connectionState;

    /**
     * Read only by the RtmMsg overload of sendMessageToChannel; the String overload always sends
     * with this option off.
     */
    private boolean enableHistoricalMessaging = true;
    /**
     * Holds at most one channel: each joinChannel replaces it after leaveChannel has released the
     * old one, and a null value makes the channel sends fail.
     */
    private RtmChannel rtmChannel;

    private RtmEngineClient() {

    }

    public static RtmEngineClient getInstance() {
        // Double-checked locking on the volatile sInstance.
        if (sInstance == null) {
            synchronized (RtmEngineClient.class) {
                if (sInstance == null) {
                    sInstance = new RtmEngineClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化RTM
     *
     * @param context 上下文
     */
    public final void init(Context context) {
        try {
            mBaseContext = context.getApplicationContext();
            // Passing this as the listener routes all client events into the overrides below.
            mRtmClient = creakClient(context, "YOUR_APP_ID");
        } catch (Exception e) {
            // If client creation throws, mRtmClient stays null and initClient still runs. A later
            // connect then reports the failure to its callback instead of calling the client.
            e.printStackTrace();
        }

        initClient();
    }

    /**
     * Uses the SDK factory, giving this instance as the client listener.
     */
    protected RtmClient creakClient(Context context, String appId) throws Exception {
        return RtmClient.createInstance(context, appId, this);
    }

    protected void initClient() {
    }

    /**
     * Example: while connected as "a" with state 3, connect("a") succeeds at once without
     * contacting the server. With state 5, or with connect("b"), it logs out, then logs in
     * whatever the logout result was, and sets loginId only after that login succeeds.
     */
    public void connect(String rtmToken, String userId, ICallback<Void> callback) {
        if (isConnected()) {
            // 同一用户且连接状态不为 5 时视为已登录，否则先登出再重新登录
            if (TextUtils.equals(userId, loginId) && connectionState != 5) {
                if (callback != null) callback.onSuccess(null);
            } else {
                mRtmClient.logout(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        connect(rtmToken, userId, new RtmCallback(callback, () -> loginId = userId));
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        connect(rtmToken, userId, new RtmCallback(callback, () -> loginId = userId));
                    }
                });
            }
        } else {
            // Not connected, so it logs in directly; the runnable records loginId only on success.
            connect(rtmToken, userId, new RtmCallback(callback, () -> loginId = userId));
        }
    }


    /**
     * Takes a raw ResultCallback, so both RtmCallback wrappers and SDK callbacks pass through
     * here; a missing client is reported as code -1 without calling the SDK.
     */
    private void connect(String rtmToken, String userId, ResultCallback callback) {
        if (mRtmClient == null) {
            callback.onFailure(new ErrorInfo(-1, "RTM未初始化"));
            return;
        }
        mRtmClient.login(rtmToken, userId, callback);
    }

    public void renewTokenConnect(String renewToken, ICallback<Void> callback) {

        // The token is renewed only while not connected. When already connected the callback
        // reports success without renewing.
        if (!isConnected()) {
            mRtmClient.renewToken(renewToken, new RtmCallback(callback, null));
        } else if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * True only for states 3 and 5, as last stored in connectionState; after reset or an error 102
     * it returns false until the SDK reports a new state.
     */
    public boolean isConnected() {
        return connectionState == 3 || connectionState == 5;
    }

    /**
     * 加入直播间
     *
     * @param rtmToken  RTM Token
     * @param userId    用户ID
     * @param channelId 频道ID
     * @param callback  回调
     */
    public void joinChannel(String rtmToken, String userId, String channelId, ResultCallback<Void> callback) {
        // Chains login and join: if the user is already logged in, connect reports success at once
        // and the join starts immediately. A login failure is turned into an ErrorInfo with code
        // -1 and the throwable's message.
        connect(rtmToken, userId, new ICallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                joinChannel(channelId, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (callback != null)
                    callback.onFailure(new ErrorInfo(-1, "连接房间失败：" +
                            throwable.getMessage()));
            }
        });
    }


    /**
     * Listeners are not notified on this path; the join result goes only to the given callback.
     */
    public void joinChannel(String channelId, ResultCallback<Void> callback) {
        // Each join first leaves and releases the previous channel, then creates a new one.
        leaveChannel();
        rtmChannel = mRtmClient.createChannel(channelId, this);
        rtmChannel.join(callback);
    }

    /**
     * Unlike the overload with a callback, a successful join is broadcast to all handlers through
     * onJoinChannelSuccess, and a failed join produces no notification.
     */
    public void joinChannel(String channelId) {
        leaveChannel();
        rtmChannel = mRtmClient.createChannel(channelId, this);
        rtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                logger.d("join success %s", channelId);
                // Listeners are notified by iterating a snapshot of the list, so adding or removing
                // a listener from inside a callback is safe.
                for (RtmEngineEventHandler rtmListener : mEventListener) {
                    rtmListener.onJoinChannelSuccess(channelId);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }


    /**
     * Does nothing when no channel is held. It requests the leave without waiting for its result,
     * then releases the channel and clears the field so later sends fail with "未加入频道".
     */
    public void leaveChannel() {
        if (rtmChannel != null) {
            rtmChannel.leave(null);
            rtmChannel.release();
            rtmChannel = null;
        }
    }

    /**
     * Clears local state only and does not log out the SDK client; the next connect sees a
     * disconnected state and calls login again.
     */
    public void reset() {
        connectionState = 0;
        loginId = null;
    }

    protected void destroySDKClient() {
        mRtmClient.release();
    }

    public void addRtmEventListener(RtmEngineEventHandler listener) {
        mEventListener.add(listener);
    }

    public void removeRtmEventListener(RtmEngineEventHandler listener) {
        mEventListener.remove(listener);
    }

    /**
     * The callback is called without a null check, so it must not be null; an SDK error reaches it
     * as a Throwable built from ErrorInfo.toString().
     */
    public void queryPeersOnlineStatus(Set<String> peerIds, ICallback<Map<String, Boolean>> callback) {
        mRtmClient.queryPeersOnlineStatus(peerIds, new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> peersStatus) {
                callback.onSuccess(peersStatus);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                callback.onFailure(new Throwable(errorInfo.toString()));
            }
        });
    }


    /**
     * Same contract as queryPeersOnlineStatus: the callback must be non-null, and errors arrive as
     * a Throwable carrying the ErrorInfo text.
     */
    public void getChannelAttributes(String channelId, ICallback<List<RtmChannelAttribute>> callback) {
        mRtmClient.getChannelAttributes(channelId, new ResultCallback<List<RtmChannelAttribute>>() {
            @Override
            public void onSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
                callback.onSuccess(rtmChannelAttributes);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                callback.onFailure(new Throwable(errorInfo.toString()));
            }
        });
    }


    public void addOrUpdateChannelAttributes(String channelId,
                                             List<RtmChannelAttribute> attributes,
                                             ICallback<Void> callback) {
        // The options flag asks the SDK to notify channel members of the change. Success is logged
        // before the caller's callback runs.
        mRtmClient.addOrUpdateChannelAttributes(channelId, attributes, new ChannelAttributeOptions(true), new RtmCallback(callback, () -> {
            logger.d("addOrUpdateChannelAttributes success");
        }));
    }

    public void deleteChannelAttributesByKeys(String channelId,
                                              List<String> keys,
                                              ICallback<Void> callback) {
        mRtmClient.deleteChannelAttributesByKeys(channelId, keys, new ChannelAttributeOptions(true), new RtmCallback(callback, () -> {
            logger.d("deleteChannelAttributesByKeys success");
        }));
    }

    /**
     * Sends without waiting for the result: there are no send options, and both outcomes are only
     * logged, so the caller is never told whether delivery failed.
     */
    public void sendMessageToPeer(String userId, String message) {
        mRtmClient.sendMessageToPeer(userId, mRtmClient.createMessage(message), null, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                logger.d("sendMessageToPeer success");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                logger.e("sendMessageToPeer failed:" + errorInfo.getErrorCode() + "==" + errorInfo.getErrorDescription());
            }
        });
    }


    /**
     * This overload always disables historical messaging, whatever enableHistoryMessage set.
     */
    public void sendMessageToChannel(String message, ResultCallback<Void> callback) {
        // With no joined channel the message is dropped and the callback reports a failure.
        if (rtmChannel != null) {
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableHistoricalMessaging = false;
            rtmChannel.sendMessage(mRtmClient.createMessage(message), sendMessageOptions, callback);
        } else if (callback != null) {
            callback.onFailure(new ErrorInfo(-1, "未加入频道"));
        }
    }

    /**
     * 发送消息到频道中
     *
     * @param message  消息
     * @param callback 回调
     */
    public void sendMessageToChannel(RtmMsg message, ResultCallback<Void> callback) {
        // Serialises the message with toJsonString and applies the current
        // enableHistoricalMessaging flag at send time.
        if (rtmChannel != null) {
            SendMessageOptions sendMessageOptions = new SendMessageOptions();
            sendMessageOptions.enableHistoricalMessaging = enableHistoricalMessaging;
            String msg = message.toJsonString();
            rtmChannel.sendMessage(mRtmClient.createMessage(msg), sendMessageOptions, callback);
        } else if (callback != null) {
            callback.onFailure(new ErrorInfo(-1, "未加入频道"));
        }
    }

    /**
     * 用于配置此消息是否在推送到频道的过程中进行缓存
     *
     * @param enable 是否缓存
     */
    public void enableHistoryMessage(boolean enable) {
        // Affects only RtmMsg sends made after this call; messages already sent keep the option
        // they were sent with.
        this.enableHistoricalMessaging = enable;
    }

    @Override
    public void onMemberCountUpdated(int i) {
        logger.i("RTM=>onMemberCountUpdated");
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onMemberCountUpdated(i);
        }
    }

    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        logger.i("RTM=>onAttributesUpdated");
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onAttributesUpdated(list);
        }
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        logger.i("onChannelMessageReceived %s from %s", rtmMessage.getText(), rtmChannelMember.getUserId());
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onMessageReceived(rtmMessage, rtmChannelMember);
        }
    }

    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        logger.i("onMemberJoined %s", rtmChannelMember.getUserId());
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onMemberJoined(rtmChannelMember);
        }
    }

    @Override
    public void onMemberLeft(RtmChannelMember rtmChannelMember) {
        logger.i("onMemberLeft %s", rtmChannelMember.getUserId());
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onMemberLeft(rtmChannelMember);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        logger.i("onConnectionStateChanged %d %d", state, reason);
        // The state is stored before handlers run, so a handler that calls isConnected or connect
        // sees the new state.
        connectionState = state;
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onConnectionStateChanged(state, reason);
        }
    }

    /**
     * Peer-to-peer counterpart of the channel onMessageReceived, telling them apart by a sender id
     * String instead of a channel member.
     */
    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        logger.i("onPeerMessageReceived %s from %s", rtmMessage.getText(), peerId);
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onMessageReceived(rtmMessage, peerId);
        }
    }

    @Override
    public void onTokenExpired() {
        logger.i("IM ==>onTokenExpired:");
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onTokenExpired();
        }
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        logger.i("IM ==>onPeersOnlineStatusChanged:");
        for (RtmEngineEventHandler rtmListener : mEventListener) {
            rtmListener.onPeersOnlineStatusChanged(map);
        }
    }

    /**
     * Called only from RtmCallback after error 102. Setting 1 makes isConnected false, so the next
     * connect skips the logout and logs in directly.
     */
    private void changeConnectionState(int connectionStateDisconnected) {
        this.connectionState = connectionStateDisconnected;
    }

    /**
     * Adapts the SDK ResultCallback to ICallback: on success it runs the optional runnable before
     * the caller's callback, so state such as loginId is updated first, and on failure it passes
     * the ErrorInfo text on as a Throwable.
     */
    private static class RtmCallback implements ResultCallback<Void> {

        private ICallback<Void> callback;

        private Runnable runnable;

        RtmCallback(ICallback<Void> callback, Runnable runnable) {
            this.callback = callback;
            this.runnable = runnable;
        }

        @Override
        public void onSuccess(Void aVoid) {
            new Logger("RTM").e("IM操作成功:");
            if (runnable != null) {
                runnable.run();
            }
            if (callback != null) callback.onSuccess(aVoid);
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            new Logger("RTM").e("IM错误信息:" + errorInfo.getErrorCode() + "==" + errorInfo.getErrorDescription());
            // This error code also resets the shared connection state, besides being reported to
            // the caller.
            if (errorInfo.getErrorCode() == 102) {
                // The class is static, so it reaches the shared client through getInstance instead
                // of an outer reference.
                RtmEngineClient.getInstance().changeConnectionState(1);
            }
            if (callback != null) callback.onFailure(new Throwable(errorInfo.toString()));
        }
    }
}
