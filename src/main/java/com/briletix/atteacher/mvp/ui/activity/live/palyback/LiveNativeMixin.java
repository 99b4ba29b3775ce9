package com.briletix.atteacher.mvp.ui.activity.live.palyback;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.herewhite.sdk.Player;
import com.herewhite.sdk.PlayerEventListener;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.combinePlayer.PlayerSyncManager;
import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;

import java.util.concurrent.TimeUnit;

/**
 * Replays one clip of a live at a time in a LiveNativePlayer and, when the live had a whiteboard,
 * its whiteboard replay in step through a PlayerSyncManager. Positions are reported on the live's
 * timeline: the clip's relative start plus the position in the clip.
 */
public class LiveNativeMixin implements LiveNativePlayer.NativePlayerCallback, PlayerSyncManager.Callbacks,
        PlayerEventListener, Promise<Player> {

    public interface PlayerCallback {
        void onPlayStateChanged(boolean isPlaying);

        void onVideoPositionChanged(long relativeStartTime, long currentPosition, long duration);

        void onRenderingStart();

        void onPlayerError(String errorMsg);

        void onPlayerErrorWithExit(String errorMsg);
    }

    private final PlayerCallback mCallback;
    private LiveNativePlayer mNativePlayer;
    private PlayerSyncManager mSyncManager;
    private Player mWhitePlayer;
    /** The clip's start on the live's timeline. */
    private long mNativeRelativeStartTime;
    /** The whiteboard replay's start on the live's timeline. */
    private long mWhiteRelativeStartPosition;
    /** Set once a whiteboard replay is set up: play, pause and seek then go through the sync manager. */
    private boolean isNeedSync;

    public LiveNativeMixin(PlayerCallback callback) {
        mCallback = callback;
    }

    public void setNativeRelativeStartTime(long relativeStartTime) {
        mNativeRelativeStartTime = relativeStartTime;
    }

    public void setWhiteRelativeStartPosition(long whiteRelativeStartPosition) {
        mWhiteRelativeStartPosition = whiteRelativeStartPosition;
    }

    public void setupNativePlayer(SurfaceView surfaceView) {
        mNativePlayer = new LiveNativePlayer(surfaceView, this);
    }

    public void setDataSource(String url) {
        mNativePlayer.setDataSource(url);
    }

    /**
     * Switches to another clip; the clip already loaded is not reloaded.
     */
    public void playItem(String url) {
        if (!TextUtils.equals(mNativePlayer.getVideoUrl(), url)) {
            setDataSource(url);
        }
    }

    public void playWithPrepared() {
        mNativePlayer.playWithPrepared();
    }

    public void release() {
        if (mNativePlayer != null) mNativePlayer.release();
    }

    /**
     * Creates the whiteboard replay of room uuid in a touch-proof board under the container's
     * other views; beginTimestamp is the live's first clip's begin, which the relative positions
     * are measured from. Playback starts once the replay is ready.
     */
    public void setupWhiteboardPlayer(FrameLayout container, long beginTimestamp, String uuid, String roomToken) {
        isNeedSync = true;
        mSyncManager = new PlayerSyncManager(mNativePlayer, this);
        WhiteboardView boardView = new WhiteboardView(container.getContext());
        boardView.setOnTouchListener((v, event) -> true);
        container.addView(boardView, 0);
        WhiteSdk whiteSdk = new WhiteSdk(boardView, container.getContext(),
                new WhiteSdkConfiguration("YOUR_APP_IDENTIFIER"), sourceUrl -> sourceUrl);
        whiteSdk.createPlayer(new PlayerConfiguration(uuid, roomToken), this, this);
    }

    public long getCurrentRelativePosition() {
        return mNativeRelativeStartTime + (mNativePlayer == null ? 0 : mNativePlayer.getCurrentPosition());
    }

    public void setInSeek(boolean inSeek) {
        if (mNativePlayer != null) mNativePlayer.setInSeek(inSeek);
    }

    public void playSync() {
        if (isNeedSync) {
            mSyncManager.play();
        } else if (mNativePlayer != null) {
            mNativePlayer.play();
        }
    }

    public void pauseSync() {
        if (isNeedSync) {
            mSyncManager.pause();
        } else if (mNativePlayer != null) {
            mNativePlayer.pause();
        }
    }

    /**
     * Seeks the clip to progress (0..100) of its duration; the whiteboard follows when the seek
     * completes. Ignored while a whiteboard replay is expected but not ready.
     */
    public void seekSync(SeekBar seekBar, int progress) {
        if (mNativePlayer == null || isNeedSync && mWhitePlayer == null) {
            setInSeek(false);
            return;
        }
        long position = mNativePlayer.getDuration() * progress / 100;
        seekBar.setProgress(progress);
        mNativePlayer.seekTo(position);
    }

    // ------------------------------------------------ the clip's player

    @Override
    public void onNativePhaseChanged(LiveNativePlayer.NativePlayerPhase phase) {
        if (mSyncManager != null) mSyncManager.updateNativePhase(phase);
    }

    @Override
    public void onNativePositionChanged(long position, long duration) {
        mCallback.onVideoPositionChanged(mNativeRelativeStartTime, position, duration);
    }

    @Override
    public void onNativePlayingChanged(boolean playing) {
        mCallback.onPlayStateChanged(playing);
    }

    @Override
    public void onNativeRendering() {
        mCallback.onRenderingStart();
    }

    @Override
    public void onNativeCompletion() {
        mCallback.onPlayStateChanged(false);
    }

    @Override
    public void onNativeError(String errorMsg) {
        mCallback.onPlayerError(errorMsg);
    }

    /**
     * Moves the whiteboard to the same point of the live: clip start + position - board start.
     */
    @Override
    public void onNativeSeekComplete(long position) {
        if (mSyncManager != null) {
            mSyncManager.seek(mNativeRelativeStartTime + position - mWhiteRelativeStartPosition, TimeUnit.MILLISECONDS);
        }
    }

    // ------------------------------------------------ the sync manager

    @Override
    public void startBuffering() {
    }

    @Override
    public void endBuffering() {
        playWithPrepared();
    }

    // ------------------------------------------------ the whiteboard replay

    @Override
    public void then(Player player) {
        mWhitePlayer = player;
        mSyncManager.setWhitePlayer(player);
        mSyncManager.updateNativePhase(mNativePlayer.getPhase());
        player.seekToScheduleTime(Math.max(0, getCurrentRelativePosition() - mWhiteRelativeStartPosition));
        playSync();
    }

    @Override
    public void catchEx(SDKError t) {
        mCallback.onPlayerErrorWithExit("create mWhiteboardPlayer error: " + t.getJsStack());
    }

    @Override
    public void onPhaseChanged(PlayerPhase phase) {
        if (mSyncManager != null) mSyncManager.updateWhitePlayerPhase(phase);
    }

    @Override
    public void onLoadFirstFrame() {
    }

    @Override
    public void onSliceChanged(String slice) {
    }

    @Override
    public void onPlayerStateChanged(PlayerState modifyState) {
    }

    @Override
    public void onStoppedWithError(SDKError error) {
        mCallback.onPlayerError(error.getJsStack());
    }

    @Override
    public void onScheduleTimeChanged(long time) {
    }

    @Override
    public void onCatchErrorWhenAppendFrame(SDKError error) {
        mCallback.onPlayerError(error.getJsStack());
    }

    @Override
    public void onCatchErrorWhenRender(SDKError error) {
        mCallback.onPlayerError(error.getJsStack());
    }
}
