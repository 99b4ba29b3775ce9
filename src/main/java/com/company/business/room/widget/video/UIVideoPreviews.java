/*
 * Shows the local camera and one remote stream from RtcEngineClient in two frames: a full-size
 * container and a small container the user can drag. localSmallMode decides which stream sits in
 * the small frame. Set it with intLocalSmallMode before startPreview and startRemoteView, because
 * each of those creates its renderer once and places it by that flag. A tap on the small frame
 * swaps the two streams once a remote view exists; a touch counts as a tap when the frame moved at
 * most 10 px. onLayout computes the drag limits that onTouch checks against.
 */
package com.company.business.room.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.company.business.room.R;
import com.company.component.room.RtcEngineClient;

import io.agora.rtc.video.VideoCanvas;

public class UIVideoPreviews extends RelativeLayout implements View.OnTouchListener {

    private FrameLayout flLargeContainer;
    private FrameLayout flSmallContainer;

    private SurfaceView mLocalVideoView;
    private SurfaceView mRemoteVideoView;

    private float mLastX;
    private float mLastY;
    private float mOffsetX;
    private float mOffsetY;

    /**
     * Drag limits for the small frame's translation: X is checked as a negative lower bound and Y
     * as a positive upper bound.
     */
    private float maxTranslationX;
    private float maxTranslationY;

    /**
     * True when the local stream is in the small frame and the remote stream fills the large one.
     */
    private boolean localSmallMode;

    private int mRemoteUid;

    public UIVideoPreviews(Context context) {
        super(context);
        init();
    }

    public UIVideoPreviews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UIVideoPreviews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.layout_room_video_previews, this);
        flLargeContainer = findViewById(R.id.fl_large_container);
        flSmallContainer = findViewById(R.id.fl_small_container);
        flSmallContainer.setOnTouchListener(this);
    }

    /**
     * Only records the flag. Views already added are not moved, so call this before the streams
     * start.
     */
    public void intLocalSmallMode(boolean smallMode) {
        localSmallMode = smallMode;
    }

    /**
     * Creates the local renderer once; later calls do nothing while a local view exists.
     */
    public void startPreview() {
        if (mLocalVideoView == null) {
            mLocalVideoView = RtcEngineClient.getInstance().createRendererView(getContext());
            addVideoView(mLocalVideoView, localSmallMode);
            RtcEngineClient.getInstance().setupLocalVideo(mLocalVideoView, VideoCanvas.RENDER_MODE_HIDDEN).startPreview();
        }
    }

    /**
     * Only the first uid is kept; later calls are ignored while a remote view exists, even with a
     * different uid.
     */
    public void startRemoteView(int uid) {
        if (mRemoteVideoView == null) {
            mRemoteUid = uid;
            mRemoteVideoView = RtcEngineClient.getInstance().createRendererView(getContext());
            // The remote stream always goes into the container opposite the local one.
            addVideoView(mRemoteVideoView, !localSmallMode);
            RtcEngineClient.getInstance().setupRemoteVideo(mRemoteVideoView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        }
    }

    public void muteAudio(boolean mute) {
    }

    public void muteVideo(boolean mute) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Bounds are computed on the first layout where both are zero, and again whenever this
        // view's size or position changes.
        if (changed || (maxTranslationX == 0 && maxTranslationY == 0)) {
            // Example: with a 1080 px wide parent, a 300 px wide small frame and dp_15 of 45 px,
            // maxTranslationX is 300 + 45 − 1080 = −735. With a 1920 px tall parent and a 400 px
            // tall frame, maxTranslationY is 1920 − 400 − 45 = 1475.
            maxTranslationX = flSmallContainer.getMeasuredWidth() + getResources().getDimension(R.dimen.dp_15) - getMeasuredWidth();
            maxTranslationY = getMeasuredHeight() - flSmallContainer.getMeasuredHeight() - getResources().getDimension(R.dimen.dp_15);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The coordinates are relative to the touched view, the small frame.
        float currentX = event.getX();
        float currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = currentX;
                mLastY = currentY;
                // The frame's starting position is saved so ACTION_UP can tell a tap from a drag.
                mOffsetX = flSmallContainer.getX();
                mOffsetY = flSmallContainer.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds one third of the finger's offset from the down point, so a 30 px
                // offset shifts the frame by 10 px.
                float dx = (currentX - mLastX) / 3;
                float dy = (currentY - mLastY) / 3;
                float currentTransLationX = flSmallContainer.getTranslationX() + dx;
                float currentTransLationY = flSmallContainer.getTranslationY() + dy;
                // A step that would leave the range on an axis is skipped for that axis. X must
                // stay strictly between maxTranslationX and 0; Y must be above 0 and at most
                // maxTranslationY.
                if (currentTransLationX < 0 && currentTransLationX > maxTranslationX) {
                    flSmallContainer.setTranslationX(currentTransLationX);
                }
                if (currentTransLationY > 0 && currentTransLationY <= maxTranslationY) {
                    flSmallContainer.setTranslationY(currentTransLationY);
                }
                break;
            case MotionEvent.ACTION_UP:
                float mX = flSmallContainer.getX();
                float mY = flSmallContainer.getY();
                // A movement of 10 px or less on both axes counts as a tap.
                if (Math.abs(mOffsetX - mX) <= 10 && Math.abs(mOffsetY - mY) <= 10) {
                    onClickSmall();
                }
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the later move and up events coming
        // to this listener.
        return true;
    }

    private void onClickSmall() {
        // A swap needs both streams, so taps before a remote view exists do nothing.
        if (mRemoteVideoView != null) {
            onVideoModeChanged(!localSmallMode);
        }
    }

    private void onVideoModeChanged(boolean localSmallMode) {
        if (this.localSmallMode != localSmallMode) {
            this.localSmallMode = localSmallMode;
            // Both containers are emptied before the views are added again, because a SurfaceView
            // can have only one parent.
            removeContainerViews();
            addVideoView(mLocalVideoView, localSmallMode);
            addVideoView(mRemoteVideoView, !localSmallMode);
        }
    }

    private void removeContainerViews() {
        if (flLargeContainer.getChildCount() > 0) {
            flLargeContainer.removeAllViews();
        }
        if (flSmallContainer.getChildCount() > 0) {
            flSmallContainer.removeAllViews();
        }
    }

    private void addVideoView(SurfaceView videoView, boolean localSmallMode) {
        if (videoView != null) {
            //set Surface to the top layer or not.
            videoView.setZOrderMediaOverlay(localSmallMode);
            (localSmallMode ? flSmallContainer : flLargeContainer).addView(videoView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    public int getRemoteUid() {
        return mRemoteUid;
    }
}
