/*
 * A call tile that inflates a caller-supplied layout and shows one participant's name, audio and
 * video mute icons, a call timer and a video surface. init must run first because it fills the
 * child-view fields; most setters then skip silently when a child is absent. The video surface is
 * kept as the container's only child, created through RtcEngineClient and bound to either the
 * local camera or a remote uid. Video-on state lives in the video icon's selected flag.
 */
package com.company.business.room.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.company.business.room.R;
import com.company.component.room.RtcEngineClient;

import io.agora.rtc.video.VideoCanvas;

public class UIVideoView extends ConstraintLayout {

    private int mUserId;
    private TextView tvName;
    private UIVideoTimeView uiVideoTime;
    private UIAudioView ivAudioMuted;
    private ImageView ivVideoMuted;
    private FrameLayout uiCameraMuted;
    private FrameLayout uiVideoContainer;

    public UIVideoView(Context context) {
        super(context);
    }

    public UIVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout must contain these ids; any id it lacks leaves its field null, and the guarded
     * setters below then do nothing.
     */
    public void init(int layoutId) {
        inflate(getContext(), layoutId, this);
        tvName = findViewById(R.id.tv_user_name);
        uiVideoTime = findViewById(R.id.ui_video_time);
        ivAudioMuted = findViewById(R.id.iv_audio_muted);
        ivVideoMuted = findViewById(R.id.ic_video_muted);
        uiCameraMuted = findViewById(R.id.ui_camera_muted);
        uiVideoContainer = findViewById(R.id.ui_video_container);
    }

    public void setUid(int uid) {
        this.mUserId = uid;
    }

    public void setName(String name) {
        if (tvName != null) {
            tvName.setText(name);
        }
    }

    public void muteAudio(boolean mute) {
        if (ivAudioMuted != null) {
            // audio state: 1 = on, 0 = muted
            ivAudioMuted.setAudioState(mute ? 0 : 1);
        }
    }

    public boolean isAudioMuted() {
        return ivAudioMuted.getAudioState() == 0;
    }

    /**
     * Selected means video is on. Muting hides the video container and shows the camera-muted
     * placeholder, so only one of them is visible; for example, mute true leaves the icon
     * unselected, the container GONE and the placeholder VISIBLE.
     */
    public void muteVideo(boolean mute) {
        if (ivVideoMuted != null) {
            ivVideoMuted.setSelected(!mute);
        }
        if (uiVideoContainer != null) {
            uiVideoContainer.setVisibility(mute ? GONE : VISIBLE);
        }
        if (uiCameraMuted != null) {
            uiCameraMuted.setVisibility(mute ? VISIBLE : GONE);
        }
    }

    /**
     * Without a video icon the tile reports video as muted.
     */
    public boolean isVideoMuted() {
        if (ivVideoMuted != null) {
            return !ivVideoMuted.isSelected();
        }
        return true;
    }

    /**
     * Relies on setSurfaceView keeping the renderer as child 0 of the container.
     */
    public SurfaceView getSurfaceView() {
        if (uiVideoContainer.getChildCount() > 0) {
            return (SurfaceView) uiVideoContainer.getChildAt(0);
        }
        return null;
    }

    /**
     * Clearing first keeps at most one child, so getSurfaceView always sees the current renderer;
     * passing null just empties the container.
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        uiVideoContainer.removeAllViews();
        if (surfaceView != null) {
            uiVideoContainer.addView(surfaceView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    public void setOnClickAudioListener(OnClickListener onClickListener) {
        if (ivAudioMuted != null) {
            ivAudioMuted.setOnClickListener(onClickListener);
        }
    }

    public void setOnClickVideoListener(OnClickListener onClickListener) {
        if (ivVideoMuted != null) {
            ivVideoMuted.setOnClickListener(onClickListener);
        }
    }

    /**
     * Reuses any existing surface but rebinds it to the local camera on every call; hidden render
     * mode crops the video to fill the view.
     */
    public void setupLocalVideoView() {
        if (getSurfaceView() == null) {
            setSurfaceView(RtcEngineClient.getInstance()
                    .createRendererView(getContext()));
        }
        RtcEngineClient.getInstance().setupLocalVideo(getSurfaceView(), VideoCanvas.RENDER_MODE_HIDDEN);
    }

    /**
     * Does nothing when a surface already exists. Otherwise it raises the new surface above the
     * window and media overlays, binds it locally and turns on local video.
     */
    public void setupLocalVideo() {
        if (getSurfaceView() == null) {
            SurfaceView surfaceView = RtcEngineClient.getInstance().createRendererView(getContext());

            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            setSurfaceView(surfaceView);
            RtcEngineClient.getInstance().setupLocalVideo(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN);
            RtcEngineClient.getInstance().enableLocalVideo(true);
        }
    }

    /**
     * Binds to the uid argument rather than the stored mUserId.
     */
    public void showRemoteVideoView(int uid) {
        if (getSurfaceView() == null) {
            setSurfaceView(RtcEngineClient.getInstance().createRendererView(getContext()));
        }
        RtcEngineClient.getInstance().setupRemoteVideo(getSurfaceView(), VideoCanvas.RENDER_MODE_HIDDEN, uid);
    }

    /**
     * The isStarted check keeps repeated start calls from restarting the timer.
     */
    public void setupVideoTime(boolean start) {
        if (uiVideoTime == null) {
            return;
        }
        if (!start) {
            uiVideoTime.stop();
        } else {
            if (!uiVideoTime.isStarted()) {
                uiVideoTime.start();
            }
        }
    }
}
