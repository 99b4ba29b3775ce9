/*
 * Wraps one process-wide Agora RtcEngine in a lazily built singleton and exposes chainable calls
 * for channel, audio, video, watermark, stream publishing and sound effects. Nearly every public
 * method first calls ensureRtcEngineReadyLock. On first use, that method builds the engine from
 * the stored application context and the shared event handler, then applies a default
 * live-broadcast, 320x180 landscape setup. This means init or initializeRtcEngine must supply a
 * context before the first engine call. Join parameters, role and some profile choices are also
 * written into the shared RtcEngineConfig, which the event handler was built with. destroy clears
 * that record, drops every listener and releases the engine, so a later call starts a fresh one.
 */
package com.company.component.room;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.company.component.room.callback.IRtcEngineEvent;
import com.company.component.room.callback.RtcEngineEventHandler;
import com.company.component.room.config.RtcEngineConfig;
import com.company.component.room.uitls.Logger;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.WatermarkOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class RtcEngineClient {
    /**
     * Declared volatile so the unsynchronized first read in getInstance never sees a partly
     * constructed instance from another thread.
     */
    private static volatile RtcEngineClient INSTANCE = null;

    private final Logger logger = new Logger(this.getClass().getName());

    private Context mBaseContext;

    private RtcEngine mRtcEngine;

    /**
     * Holds the last encoder dimensions applied. addVideoWatermark reads width and height from
     * here, so each place that changes the encoder size also updates this field. The initial
     * 1280x720 is replaced by 320x180 as soon as the engine is created.
     */
    VideoEncoderConfiguration.VideoDimensions mEncoderConfiguration = VideoEncoderConfiguration.VD_1280x720;
    /**
     * Agora engine config parameters
     */
    private final RtcEngineConfig mEngineConfig = new RtcEngineConfig();

    /**
     * Event handler registered into Agora RTC SDK
     */
    private final RtcEngineEventHandler mEngineEventHandler = new RtcEngineEventHandler(mEngineConfig);

    //singleton
    private RtcEngineClient() {
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from building two instances.
     */
    public static RtcEngineClient getInstance() {
        if (INSTANCE == null) {
            synchronized (RtcEngineClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RtcEngineClient();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Keeps only the application context, so the long-lived singleton does not hold an Activity.
     * The engine is not created until a later call needs it.
     */
    public void init(Context context) {
        this.mBaseContext = context.getApplicationContext();
    }

    /**
     * Handles the context the same way as init but creates the engine immediately, returning this
     * for chaining.
     */
    public final RtcEngineClient initializeRtcEngine(Context context) {
        mBaseContext = context.getApplicationContext();
        // init engine
        ensureRtcEngineReadyLock();
        return this;
    }

    /**
     * Returns the existing engine, or creates it once with the stored context and the shared
     * handler. If creation throws, the error is logged and mRtcEngine stays null, the default
     * setup is skipped, and null is returned. mBaseContext must already be set.
     */
    private RtcEngine ensureRtcEngineReadyLock() {

        if (mRtcEngine == null) {
            try {
                mRtcEngine = RtcEngine.create(mBaseContext, "YOUR_AGORA_APP_ID", mEngineEventHandler);
            } catch (Exception e) {
                Log.e("TAG", e.toString());
            }
            if (mRtcEngine != null) {
                initRtcEngineConfig();
            }
        }
        return mRtcEngine;
    }

    /**
     * Runs once, right after creation: live-broadcast profile, audio and video on, 320x180 at 15
     * fps in fixed landscape. Storing 320x180 in mEncoderConfiguration keeps watermark sizing in
     * step with the encoder.
     */
    private void initRtcEngineConfig() {
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.enableAudio();
        mRtcEngine.enableVideo();
        mEncoderConfiguration = VideoEncoderConfiguration.VD_320x180;
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(mEncoderConfiguration,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, // standard bitrate
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE
        );
        mRtcEngine.setVideoEncoderConfiguration(configuration);
    }

    /**
     * Switches to 1280x720 portrait and stores that size, so addVideoWatermark sizes to it.
     */
    public RtcEngineClient resetVideoEncoderConfiguration() {
        ensureRtcEngineReadyLock();
        mEncoderConfiguration = VideoEncoderConfiguration.VD_1280x720;
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(mEncoderConfiguration,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        );
        mRtcEngine.setVideoEncoderConfiguration(configuration);
        return this;
    }


    /**
     * Records the profile in the shared config before applying it, so the config reflects what the
     * engine was told.
     */
    public final RtcEngineClient setChannelProfile(int profile) {
        ensureRtcEngineReadyLock();
        mEngineConfig.mProfile = profile;
        mRtcEngine.setChannelProfile(profile);
        return this;
    }

    /**
     * Enables periodic volume reports with voice-activity reporting fixed to false. The
     * three-argument setupRtcEngineConfig overload lets the caller choose that flag.
     */
    public final RtcEngineClient enableAudioVolumeIndication(int interval, int smooth) {
        ensureRtcEngineReadyLock();
        mRtcEngine.enableAudioVolumeIndication(interval, smooth, false);
        return this;
    }

    public final RtcEngineClient enableVideo() {
        ensureRtcEngineReadyLock();
        mRtcEngine.enableVideo();
        return this;
    }

    public final RtcEngineClient enableAudio() {
        ensureRtcEngineReadyLock();
        mRtcEngine.enableAudio();
        return this;
    }

    public final RtcEngineClient setupRtcEngineConfig(int interval, int smooth, boolean report_vad){
        ensureRtcEngineReadyLock();
        mRtcEngine.enableAudioVolumeIndication(interval,smooth,report_vad);
        return this;
    }

    /**
     * Does not touch the engine, so listeners can be registered before it exists. Their events
     * arrive through the handler the engine was created with.
     */
    public final RtcEngineClient addEventHandler(IRtcEngineEvent handler) {
        this.mEngineEventHandler.addEventHandler(handler);
        return this;
    }

    /**
     * Unlike the (profile, interval, smooth) overload, this one does not record the profile in
     * mEngineConfig. The speaker choice is applied both as the default route and as the current
     * state.
     */
    public final RtcEngineClient setupRtcEngineConfig(int profile, boolean enableSpeaker) {
        ensureRtcEngineReadyLock();

        mRtcEngine.setChannelProfile(profile);
        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_DEFAULT);
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(enableSpeaker);
        setEnableSpeakerphone(enableSpeaker);


        return this;
    }

    /**
     * Records the profile, switches to the high-quality stereo music profile, always defaults
     * audio to the speaker, and starts volume reports without voice-activity reporting.
     */
    public final RtcEngineClient setupRtcEngineConfig(int profile, int interval, int smooth) {
        ensureRtcEngineReadyLock();

        mEngineConfig.mProfile = profile;
        mRtcEngine.setChannelProfile(profile);

        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO, Constants.AUDIO_SCENARIO_DEFAULT);
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        mRtcEngine.enableAudioVolumeIndication(interval, smooth, false);

        return this;
    }


    /**
     * Stores all join parameters in the shared config before joining, so getEngineConfig and the
     * handler can read them. Returns the SDK's result code unchanged.
     */
    public final int joinChannel(String token, String channelName, String openCall, int uid) {
        ensureRtcEngineReadyLock();

        mEngineConfig.mUid = uid;
        mEngineConfig.mToken = token;
        mEngineConfig.mChannel = channelName;
        mEngineConfig.mOpenCall = openCall;

        return mRtcEngine.joinChannel(token, channelName, openCall, uid);
    }


    public Context getBaseContext() {
        return mBaseContext;
    }

    /**
     * Builds the engine on demand; returns null if creation failed.
     */
    public final RtcEngine getRtcEngine() {
        return ensureRtcEngineReadyLock();
    }

    public void renewToken(String token) {
        ensureRtcEngineReadyLock();
        mRtcEngine.renewToken(token);
    }

    public RtcEngineClient setClientRole(int clientRole) {
        ensureRtcEngineReadyLock();
        mEngineConfig.mRole = clientRole;
        mRtcEngine.setClientRole(clientRole);
        return this;
    }

    public int muteLocalAudioStream(boolean muted) {
        ensureRtcEngineReadyLock();
        return mRtcEngine.muteLocalAudioStream(muted);
    }

    public int enableLocalAudio(boolean enable) {
        ensureRtcEngineReadyLock();
        return mRtcEngine.enableLocalAudio(enable);
    }

    public int muteRemoteAudioStream(int uid, boolean mute) {
        ensureRtcEngineReadyLock();
        return mRtcEngine.muteRemoteAudioStream(uid, mute);
    }

    public int setEnableSpeakerphone(boolean enabled) {
        ensureRtcEngineReadyLock();
        return mRtcEngine.setEnableSpeakerphone(enabled);
    }

    public boolean isSpeakerphoneEnabled() {
        ensureRtcEngineReadyLock();
        return mRtcEngine.isSpeakerphoneEnabled();
    }

    /**
     * Does not create an engine. It returns -1 when none exists, so calling it before setup or
     * after destroy has no other effect.
     */
    public int leaveChannel() {
        if (mRtcEngine != null) {
            return mRtcEngine.leaveChannel();
        }

        return -1;
    }


    /**
     * Each call applies a new LiveTranscoding that carries only a 300x300 watermark at (30, 30)
     * taken from an asset path, then adds the URL with transcoding set to false. A GOP set earlier
     * through setVideoGop is not carried into this object.
     */
    public int addPublishStreamUrl(String url) {
        ensureRtcEngineReadyLock();

        LiveTranscoding liveTranscoding = new LiveTranscoding();

        liveTranscoding.watermark = new AgoraImage();

        liveTranscoding.watermark.x = 30;
        liveTranscoding.watermark.y = 30;
        liveTranscoding.watermark.width = 300;
        liveTranscoding.watermark.height = 300;
        liveTranscoding.watermark.url = "assets/bg_live_offline_state.png";

        mRtcEngine.setLiveTranscoding(liveTranscoding);

        return mRtcEngine.addPublishStreamUrl(url, false);
    }

    public int removePublishStreamUrl(String url) {
        ensureRtcEngineReadyLock();
        return mRtcEngine.removePublishStreamUrl(url);
    }

    /**
     * The watermark rectangle covers the whole frame at the stored encoder size in both
     * orientations. For example, after resetVideoEncoderConfiguration it is (0, 0, 1280, 720), and
     * after setVideoEncoderConfiguration(false, …) it is (0, 0, 960, 720).
     */
    public int addVideoWatermark(String url, boolean isVisible) {
        ensureRtcEngineReadyLock();

        WatermarkOptions options = new WatermarkOptions();
        options.visibleInPreview = isVisible;

        options.positionInLandscapeMode = new WatermarkOptions.Rectangle(0, 0,
                mEncoderConfiguration.width, mEncoderConfiguration.height);
        options.positionInPortraitMode = new WatermarkOptions.Rectangle(0, 0,
                mEncoderConfiguration.width, mEncoderConfiguration.height);
        return mRtcEngine.addVideoWatermark(url, options);

    }

    public void clearVideoWatermarks() {
        ensureRtcEngineReadyLock();
        mRtcEngine.clearVideoWatermarks();
    }

    /**
     * Each call creates a new SurfaceView and adds it to the container, so repeated calls stack
     * views. Hidden render mode is used with uid 0 for the local user.
     */
    public RtcEngineClient setupLocalVideo(Context context, FrameLayout container) {
        ensureRtcEngineReadyLock();
        SurfaceView surface = createRendererView(context);

        container.addView(surface);

        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        return this;
    }

    public RtcEngineClient setupLocalVideo(SurfaceView view, int renderMode) {
        ensureRtcEngineReadyLock();

        VideoCanvas canvas = new VideoCanvas(view, renderMode, 0);

        mRtcEngine.setupLocalVideo(canvas);
        return this;
    }

    public RtcEngineClient startPreview() {
        ensureRtcEngineReadyLock();
        mRtcEngine.startPreview();
        return this;
    }

    /**
     * Like setupLocalVideo, each call adds a further surface to the container, bound to the given
     * uid.
     */
    public void setupRemoteVideo(FrameLayout container, int renderMode, int uid) {
        ensureRtcEngineReadyLock();

        // Create render view by RtcEngine
        SurfaceView surfaceView = RtcEngine.CreateRendererView(container.getContext());

        // Add to the remote container
        container.addView(surfaceView);

        // Setup remote video to render
        VideoCanvas canvas = new VideoCanvas(surfaceView, renderMode, uid);
        mRtcEngine.setupRemoteVideo(canvas);
    }

    public void setupRemoteVideo(SurfaceView videoView, int renderMode, int uid) {
        ensureRtcEngineReadyLock();
        VideoCanvas canvas = new VideoCanvas(videoView, renderMode, uid);
        mRtcEngine.setupRemoteVideo(canvas);
    }

    /**
     * Static SDK factory; works without an engine.
     */
    public SurfaceView createRendererView(Context context) {
        return RtcEngine.CreateRendererView(context);
    }

    public int muteLocalVideoStream(boolean enabled) {
        ensureRtcEngineReadyLock();
        return mRtcEngine.muteLocalVideoStream(enabled);
    }

    public void enableLocalVideo(boolean enabled) {
        ensureRtcEngineReadyLock();
        mRtcEngine.enableLocalVideo(enabled);
    }

    public void switchCamera() {
        ensureRtcEngineReadyLock();
        mRtcEngine.switchCamera();
    }

    /**
     * isHmode picks 1280x720, otherwise 960x720, and isLandscape picks the fixed orientation. For
     * example, (false, true) encodes 960x720 in landscape and stores that size for later
     * watermarks.
     */
    public void setVideoEncoderConfiguration(boolean isHmode, boolean isLandscape) {
        ensureRtcEngineReadyLock();
        mEncoderConfiguration = isHmode ? VideoEncoderConfiguration.VD_1280x720 : VideoEncoderConfiguration.VD_960x720;
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(mEncoderConfiguration,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                isLandscape ? VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE : VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        );
        mRtcEngine.setVideoEncoderConfiguration(configuration);
    }

    /**
     * Calls through the return value of ensureRtcEngineReadyLock instead of the field.
     */
    public RtcEngineClient setExternalVideoSource(boolean isOpen, boolean isOpenTexture, boolean isSynchronousCapture) {
        ensureRtcEngineReadyLock().setExternalVideoSource(isOpen, isOpenTexture, isSynchronousCapture);
        return this;
    }

    /**
     * Always passes the same fixed BeautyOptions; isOpen only turns the effect on or off.
     */
    public int setBeautyEffect(boolean isOpen) {
        ensureRtcEngineReadyLock();
        return mRtcEngine.setBeautyEffectOptions(isOpen, new BeautyOptions(2, 0.7F, 0.5F, 0.1F));
    }

    public void setRemoteVideoStreamType(int uid, int type) {
        ensureRtcEngineReadyLock();
        mRtcEngine.setRemoteVideoStreamType(uid, type);
    }

    public void setRemoteDefaultVideoStreamType(int type) {
        ensureRtcEngineReadyLock();
        mRtcEngine.setRemoteDefaultVideoStreamType(type);
    }

    /**
     * Builds a JSON parameter with %b; for example, isDual true yields
     * {"che.audio.live_for_comm":true}. It then toggles dual-stream mode and sets the default
     * remote subscription to the low stream when dual, high otherwise.
     */
    public void enableDualStreamMode(boolean isDual) {
        ensureRtcEngineReadyLock();
        String commAudioParam = String.format("{\"che.audio.live_for_comm\":%b}", isDual);
        mRtcEngine.setParameters(commAudioParam);
        mRtcEngine.enableDualStreamMode(isDual);
        mRtcEngine.setRemoteDefaultVideoStreamType(isDual ? Constants.VIDEO_STREAM_LOW : Constants.VIDEO_STREAM_HIGH);
    }

    /**
     * Applies a new LiveTranscoding whose only set field is videoGop, so the watermark from
     * addPublishStreamUrl is not part of it.
     */
    public int setVideoGop(int value) {
        ensureRtcEngineReadyLock();
        LiveTranscoding liveTranscoding = new LiveTranscoding();
        liveTranscoding.videoGop = value;
        return mRtcEngine.setLiveTranscoding(liveTranscoding);
    }

    public int muteRemoteVideoStream(int uuid, boolean muted) {
        ensureRtcEngineReadyLock();
        return mRtcEngine.muteRemoteVideoStream(uuid, muted);
    }

    /**
     * Copies the bundled asset into the app-private effect directory once, then plays it under the
     * same sound id that stopVideoEffect stops, with the file not published. Returns -1 if the
     * copy yields no path.
     */
    public int startVideoEffect() {
        String dstPath = copyVideoEffect("effect/video_effect.mp3", getAppDir("effect") + File.separator + "video_effect.mp3");
        if (dstPath != null) {
            return playEffect(10086, dstPath, -1, 1, 0.0, 100, false);
        }
        return -1;
    }

    public int stopVideoEffect() {
        return stopEffect(10086);
    }

    /**
     * Preloads before playing under the same id and path; returns -1 when the engine offers no
     * effect manager.
     */
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        ensureRtcEngineReadyLock();
        IAudioEffectManager audioEffectManager = mRtcEngine.getAudioEffectManager();
        if (audioEffectManager == null) {
            return -1;
        }
        audioEffectManager.preloadEffect(soundId, filePath);
        return audioEffectManager.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish);
    }

    public int stopEffect(int soundId) {
        ensureRtcEngineReadyLock();
        IAudioEffectManager audioEffectManager = mRtcEngine.getAudioEffectManager();
        if (audioEffectManager == null) {
            return -1;
        }
        return audioEffectManager.stopEffect(soundId);
    }


    /**
     * Clears the config and removes all listeners before leaving the channel and destroying the
     * engine. Nulling mRtcEngine lets the next engine call build a new one on the same singleton.
     */
    public void destroy() {
        clearEngineConfig();
        clearEventHandler();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    private void clearEngineConfig() {
        mEngineConfig.clear();
    }

    public final RtcEngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public final RtcEngineEventHandler getEngineEventHandler() {
        return this.mEngineEventHandler;
    }

    public final void removeEventHandler(IRtcEngineEvent handler) {
        mEngineEventHandler.removeEventHandler(handler);
    }

    public final void clearEventHandler() {
        mEngineEventHandler.clearEventHandler();
    }

    /**
     * Returns dstPath at once if the file already exists, without checking its contents. Otherwise
     * it writes to a ".tmp" sibling and renames it, so the final file appears only when complete.
     * A failed rename or any exception returns null.
     */
    public String copyVideoEffect(String assetsPath, String dstPath) {
        try {
            File file = new File(dstPath);
            if (file.exists()) {
                return dstPath;
            }

            InputStream is = mBaseContext.getAssets().open(assetsPath);
            File tmp = new File(dstPath + ".tmp");
            FileOutputStream fos = new FileOutputStream(tmp);
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();
            if (!tmp.renameTo(file)) {
                return null;
            }

            return dstPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves a private app directory by name, calling mkdirs if it does not yet exist, and
     * returns its absolute path.
     */
    public String getAppDir(String name) {

        File dir = mBaseContext.getDir(name, Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }


}
