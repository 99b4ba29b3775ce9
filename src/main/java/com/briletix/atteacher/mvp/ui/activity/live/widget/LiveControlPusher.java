/*
 * Broadcaster-side controls that render the local camera through the RTC engine client. The user
 * can mute audio, toggle a camera-off watermark, switch cameras and request that the stream stop.
 * startPreview creates and binds the renderer, and startOperateWithCallback then starts the base
 * timer and reveals the pusher buttons. Clicks go through onClick, and unknown ids fall back to
 * the base class for the whiteboard switch. A selected audio or camera icon stands for that source
 * being on.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.company.component.room.RtcEngineClient;
import com.briletix.faqs.student.R;

import io.agora.rtc.Constants;
import io.agora.rtc.video.VideoCanvas;

/**
 * 直播推流控制器
 */
public class LiveControlPusher extends LiveControlView implements View.OnClickListener {

    private ImageView mAudioState, mCameraState, mCameraSwitch;
    private LiveVolumeView mSpeakerVolume;
    private OnStopPusherListener mOnStopPusherListener;

    public LiveControlPusher(Context context) {
        super(context);
    }

    public LiveControlPusher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveControlPusher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_live_control;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        mSpeakerVolume = (LiveVolumeView) findViewById(R.id.ui_live_volume);
        mAudioState = (ImageView) findViewById(R.id.iv_live_audio_state);
        mCameraState = (ImageView) findViewById(R.id.iv_live_video_state);
        mCameraSwitch = (ImageView) findViewById(R.id.iv_live_video_camera);

        // Both icons start selected, meaning audio and camera are live; the click handlers read
        // this flag to decide which way to toggle.
        mAudioState.setSelected(true);
        mCameraState.setSelected(true);

        mAudioState.setOnClickListener(this);
        mCameraState.setOnClickListener(this);
        mCameraSwitch.setOnClickListener(this);
        // The stop button is looked up by the base class but gets its click listener here; its
        // click reaches the stop listener through onClick below.
        mLevelLiveView.setOnClickListener(this);
    }

    /**
     * 启动摄像头和音频采集
     */
    public void startPreview() {
        // The renderer is created, added and bound to local video only once; repeated calls only
        // set the broadcasting channel profile and broadcaster role again.
        if (mSurfaceView == null) {
            mSurfaceView = RtcEngineClient.getInstance().createRendererView(getContext());
            addSurfaceView(mSurfaceView, curWhiteboardExpand);
            RtcEngineClient.getInstance().setupLocalVideo(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN).startPreview();
        }
        // 设置频道模式和用户角色
        RtcEngineClient.getInstance().setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING).setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
    }

    /**
     * 设置回调，显示推流控制按钮
     */
    public void startOperateWithCallback(String liveTitle, LiveControlView.OperateCallback callback, final OnStopPusherListener stopPusherListener) {
        mOnStopPusherListener = stopPusherListener;
        // The base setup runs first, starting the timer and styling the header for the current
        // whiteboard state, before the pusher buttons are shown.
        super.startOperateWithCallback(liveTitle, callback);
        mLevelLiveView.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_live_pusher_control).setVisibility(View.VISIBLE);
    }

    /**
     * 设置麦克风音量值
     */
    public void setSpeakerVolume(int totalVolume) {
        if (mSpeakerVolume != null) {
            mSpeakerVolume.setLiveVolume(totalVolume);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passing the selected flag mutes when audio is on and unmutes when it is off, then
            // flips the icon.
            case R.id.iv_live_audio_state:
                // 音频开启状态控制
                muteLocalAudio(mAudioState.isSelected());
                break;
            // This does not mute the video stream itself; it only swaps the watermark drawn over
            // it.
            case R.id.iv_live_video_state:
                // 摄像头启用状态
                muteLocalVideo(mCameraState.isSelected());
                break;
            case R.id.iv_live_video_camera:
                // 切换前后摄像头
                RtcEngineClient.getInstance().switchCamera();
                break;
            case R.id.ll_stop_pusher:
                // 停止推流
                if (mOnStopPusherListener != null) {
                    mOnStopPusherListener.onStopPusher();
                }
                break;
            default:
                // The base class handles the whiteboard expand and close buttons.
                super.onClick(v);
                break;
        }
    }

    /**
     * 停止推音频
     */
    private void muteLocalAudio(boolean state) {
        RtcEngineClient.getInstance().muteLocalAudioStream(state);
        // The icon ends deselected after muting, so selected keeps meaning that audio is sent.
        mAudioState.setSelected(!state);
    }

    /**
     * 停止推视频
     */
    private void muteLocalVideo(boolean state) {
        mCameraState.setSelected(!state);
        // When the camera icon was off, this turns it back on by removing every watermark; when it
        // was on, the offline image is laid over the stream.
        if (!state) {
            // 清除之前添加的全部水印
            RtcEngineClient.getInstance().clearVideoWatermarks();
        } else {
            // 本地摄像头关闭，图片更换为提示图片
            String watermarkUrl = "/assets/watermark/bg_live_offline_state.png";
            RtcEngineClient.getInstance().addVideoWatermark(watermarkUrl, true);
        }
    }

    public interface OnStopPusherListener {
        void onStopPusher();
    }

}
