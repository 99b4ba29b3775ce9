/*
 * Singleton that drives screen sharing through the shared RtcEngineClient. start sets the encoder
 * configuration, joins the channel and adds the RTMP push url, stopping at the first call that
 * returns non-zero. stop undoes this in reverse order, removing the push url before leaving.
 * mStarted gates renewToken and stop, and start sets it even when a step fails, so stop can still
 * tear down.
 */
package io.agora.rtc.ss;

import android.content.Context;
import android.text.TextUtils;

import com.company.component.room.RtcEngineClient;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Shares the class into the room's RTC channel through the shared engine and pushes it to the
 * room's RTMP address; stop ends it. Failures of the engine calls reach the listener as their
 * error codes.
 */
public class ScreenSharingClient {

    private static ScreenSharingClient sInstance;

    private IStateListener mListener;
    private String mPushUrl;
    private boolean mStarted;

    private ScreenSharingClient() {
    }

    public static synchronized ScreenSharingClient getInstance() {
        if (sInstance == null) {
            sInstance = new ScreenSharingClient();
        }
        return sInstance;
    }

    public void setListener(IStateListener listener) {
        mListener = listener;
    }

    public void start(Context context, String token, String channelName, int uid, String pushUrl,
                      VideoEncoderConfiguration configuration) {
        mPushUrl = pushUrl;
        mStarted = true;

        RtcEngineClient client = RtcEngineClient.getInstance().initializeRtcEngine(context);
        int result = client.getRtcEngine().setVideoEncoderConfiguration(configuration);
        if (result == 0) {
            result = client.joinChannel(token, channelName, null, uid);
        }
        // An empty or null push url means joining only, with no RTMP output.
        if (result == 0 && !TextUtils.isEmpty(pushUrl)) {
            result = client.addPublishStreamUrl(pushUrl);
        }
        // Only negative codes reach the listener; a positive non-zero result skips the later steps
        // without any report.
        if (result < 0 && mListener != null) {
            mListener.onError(result);
        }
    }

    public void renewToken(String token) {
        if (mStarted) {
            RtcEngineClient.getInstance().renewToken(token);
        }
    }

    public void stop(Context context) {
        // Without a matching start there is nothing to undo, so a second stop returns here.
        if (!mStarted) {
            return;
        }
        mStarted = false;
        if (!TextUtils.isEmpty(mPushUrl)) {
            RtcEngineClient.getInstance().removePublishStreamUrl(mPushUrl);
        }
        RtcEngineClient.getInstance().leaveChannel();
    }

    public interface IStateListener {
        void onError(int error);

        void onTokenWillExpire();
    }
}
