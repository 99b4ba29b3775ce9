/*
 * Manages one video SurfaceView that moves between a small container inside this widget and a
 * large container supplied by the caller, along with audio, video, camera and zoom buttons. init
 * must run first: it inflates the layout for the role and looks up each child view used later.
 * setupLocalSurfaceView or setupRemoteSurfaceView creates the single surface once and binds it to
 * the local camera or to a remote uid. setMediaSurfaceViewMode moves the surface when the mode
 * changes. The zoom button's visibility depends on three flags set by different callers:
 * isBroadcast, isBoardExpand and the zoomable argument.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.company.component.room.RtcEngineClient;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveVolumeView;
import com.briletix.faqs.student.R;

import io.agora.rtc.video.VideoCanvas;

public class LiveOne2OneMedia extends FrameLayout {
    /**
     * The large container belongs to the caller and is passed to init; the small one lives in this
     * widget's inflated layout.
     */
    private FrameLayout mLargeMediaContainer, mSmallMediaContainer;
    /**
     * Only one surface is ever created. Local and remote setup both reuse it, so whichever runs
     * first creates and places it.
     */
    private SurfaceView mSurfaceView;
    /**
     * Where mSurfaceView currently sits: true for the small container, false for the large one.
     */
    private boolean mSmallMode;

    private LiveVolumeView mSpeakerVolume;
    private ImageView ivVideoZoom;
    private ImageView ivAudioState;
    private ImageView ivVideoState;
    private ImageView ivVideoCamera;

    private boolean isBoardExpand;
    private boolean isBroadcast;

    public LiveOne2OneMedia(Context context) {
        super(context);
    }

    public LiveOne2OneMedia(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveOne2OneMedia(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * userRole 0 inflates the teacher layout and any other value the student layout. An id missing
     * from the chosen layout leaves its field null, which most setters below check for.
     */
    public void init(Context context, FrameLayout largeMediaContainerView, int userRole) {
        View rootView = View.inflate(context, userRole == 0 ?
                R.layout.live_one_2_one_teacher_media : R.layout.live_one_2_one_student_media, this);
        mLargeMediaContainer = largeMediaContainerView;
        mSmallMediaContainer = rootView.findViewById(R.id.fl_live_media_container);

        mSpeakerVolume = rootView.findViewById(R.id.v_live_volume);
        ivVideoZoom = rootView.findViewById(R.id.iv_live_video_zoom);
        ivAudioState = rootView.findViewById(R.id.iv_live_audio_state);
        ivVideoState = rootView.findViewById(R.id.iv_live_video_state);
        ivVideoCamera = rootView.findViewById(R.id.iv_live_video_camera);
    }

    public void setBoardExpand(boolean isExpend) {
        this.isBoardExpand = isExpend;
    }

    /**
     * Shows the zoom button only when isBroadcast is true, isBoardExpand is false and isZoomable
     * is true; any false hides it. ivVideoZoom is not null-checked, so init must have run.
     */
    public void setVideoZoomable(boolean isZoomable) {
        boolean visible = isBroadcast && !isBoardExpand && isZoomable;
        ivVideoZoom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSmallMode(boolean smallMode) {
        this.mSmallMode = smallMode;
    }

    /**
     * Stores isBroadcast for setVideoZoomable, so call this before the zoom visibility is
     * computed.
     */
    public void setZoomOnclickListener(boolean isBroadcast, OnClickListener listener) {
        this.isBroadcast = isBroadcast;
        if (ivVideoZoom != null) {
            ivVideoZoom.setOnClickListener(listener);
        }
    }

    public void setOnClickAudioListener(OnClickListener listener) {
        if (ivAudioState != null) {
            ivAudioState.setOnClickListener(listener);
        }
    }

    public void setOnClickVideoListener(OnClickListener listener) {
        if (ivVideoState != null) {
            ivVideoState.setOnClickListener(listener);
        }
    }

    public void setOnClickCameraListener(OnClickListener listener) {
        if (ivVideoCamera != null) {
            ivVideoCamera.setOnClickListener(listener);
        }
    }

    /**
     * Selected means audio is on, so muting clears the selection and also resets the volume meter.
     */
    public void setAudioMuted(boolean muted) {
        if (ivAudioState != null) {
            ivAudioState.setSelected(!muted);
            if (muted) {
                mSpeakerVolume.clearLiveVolume();
            }
        }
    }

    /**
     * Reads the inverted selection; returns false when the button is absent.
     */
    public boolean isAudioMuted() {
        return ivAudioState != null && !ivAudioState.isSelected();
    }

    public void setVideoMuted(boolean muted) {
        if (ivVideoState != null) {
            ivVideoState.setSelected(!muted);
        }
    }

    public boolean isVideoMuted() {
        return ivVideoState != null && !ivVideoState.isSelected();
    }

    /**
     * Creates and places the renderer only once, using mSmallMode, but binds the local video in
     * hidden render mode on every call.
     */
    public SurfaceView setupLocalSurfaceView() {
        if (mSurfaceView == null) {
            mSurfaceView = RtcEngineClient.getInstance().createRendererView(getContext());
            setMediaSurfaceViewMode(mSurfaceView, mSmallMode);
        }
        RtcEngineClient.getInstance().setupLocalVideo(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN);
        return mSurfaceView;
    }

    /**
     * On first creation this also refreshes the zoom button for the current mode. Later calls only
     * rebind the existing surface to the given uid.
     */
    public void setupRemoteSurfaceView(int uid) {
        if (mSurfaceView == null) {
            mSurfaceView = RtcEngineClient.getInstance().createRendererView(getContext());
            setMediaSurfaceViewMode(mSurfaceView, mSmallMode);
            setVideoZoomable(mSmallMode);
        }
        RtcEngineClient.getInstance().setupRemoteVideo(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
    }

    /**
     * Zoom visibility is refreshed on every call, but the surface moves only when the mode
     * differs. If no surface exists, the move is skipped and mSmallMode keeps its old value.
     */
    public void setMediaSurfaceViewMode(boolean smallMode) {
        setVideoZoomable(smallMode);
        if (mSmallMode != smallMode) {
            setMediaSurfaceViewMode(mSurfaceView, smallMode);
        }
    }

    /**
     * Does nothing until init has run and a surface exists; only then is mSmallMode updated.
     */
    public void setMediaSurfaceViewMode(SurfaceView sv, boolean small) {
        if (sv == null || mSmallMediaContainer == null || mLargeMediaContainer == null) {
            return;
        }
        mSmallMode = small;
        // Media overlay z-order lets the small surface draw above another SurfaceView, such as the
        // large video.
        sv.setZOrderMediaOverlay(mSmallMode);

        // A view can have only one parent, so the surface is detached before it is added again.
        // The parent is cast to FrameLayout.
        ViewParent parent = sv.getParent();
        if (parent != null) {
            FrameLayout group = (FrameLayout) parent;
            if (group.getChildCount() > 0) {
                group.removeView(sv);
            }
        }
        if (mSmallMode) {
            mSmallMediaContainer.addView(sv, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            mLargeMediaContainer.addView(sv, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Forwards the total volume to the meter; ignored if the meter view is missing.
     */
    public void setSpeakerVolume(int totalVolume) {
        if (mSpeakerVolume != null) {
            mSpeakerVolume.setLiveVolume(totalVolume);
        }
    }

}
