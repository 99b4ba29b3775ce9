/*
 * Plays back a recorded live lesson, keeping a native video player, an optional whiteboard replay
 * and a danmaku overlay on one shared relative timeline. The launch extras carry the ids, and
 * initData asks the presenter for the playback. onLivePlaybackSuc then wires the first video, the
 * whiteboard and the video list before it registers the progress-bar callbacks. Player callbacks
 * drive the progress bar, the whiteboard state and danmaku seeking. Danmaku are fetched only after
 * rendering starts, and only while the user has them enabled. The lifecycle methods pause, stop
 * and release the danmaku view and the player.
 */
package com.briletix.atteacher.mvp.ui.activity.live.palyback;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.company.business.room.api.mvp.factory.CreatePresenter;
import com.company.business.room.bean.RoomLivePlayback;
import com.company.business.room.util.AppUtil;
import com.company.business.room.util.ToastUtils;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.company.business.video.ui.player.danmaku.UIVideoDanmaku;
import com.company.business.video.ui.player.danmaku.VideoInputDialog;
import com.company.common.retrofit.api.RouteClientAgent;
import com.luck.picture.lib.tools.SPUtils;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.model.entity.MultiItemHomeLive;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveControlPlayback;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveControlView;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveDialog;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LivePlaybackProgress;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LivePlaybackVideos;
import com.briletix.faqs.student.R;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

@CreatePresenter(LivePlaybackPresenter.class)
public class LivePlaybackActivity
        extends LiveBaseActivity<LivePlaybackPresenter>
        implements CustomAdapt, LivePlaybackImpl, LiveNativeMixin.PlayerCallback, LiveControlView.OperateCallback {

    private String mPreviewId;
    private String mRoomId;
    private LivePlaybackProgress mLiveControlProgress;
    private FrameLayout mWhiteBoardContainer;
    private LivePlaybackVideos mLivePlaybackVideos;
    private RoomLivePlayback.VideoPlayback mVideoPlay;
    private LiveControlPlayback mLiveControlPlayer;
    /**
     * Begin timestamp of the first video in the list. Whiteboard states and every downloaded
     * danmaku are converted to times relative to it, and it stays on the first video even when
     * another one is picked from the list.
     */
    private long mBeginTimeTimestamp;

    private SurfaceView mSurfaceView;
    private UIVideoDanmaku mDanmakuView;

    private VideoInputDialog mDanmakuDialog;

    /**
     * Whether danmaku are shown. It is saved under the "danmakuState" key and read back in
     * initView, defaulting to true when nothing is stored.
     */
    private boolean danmakuState;
    private ImageView ivDanmaku;

    /**
     * Created with this activity as its PlayerCallback and set to null in onDestroy, which is why
     * the progress and list callbacks check it before use.
     */
    protected LiveNativeMixin mLiveNativeMixins = new LiveNativeMixin(this);

    public static void gotoLivePlayback(Context context,
                                        MultiItemLivePreview item) {
        gotoLivePlayback(context, String.valueOf(item.getId()), String.valueOf(item.getAgoraRoomId()), String.valueOf(item.getStuId()));
    }

    public static void gotoLivePlayback(Context context,
                                        MultiItemHomeLive item) {
        gotoLivePlayback(context, String.valueOf(item.getId()), String.valueOf(item.getAgoraRoomId()), String.valueOf(item.getStuId()));
    }

    /**
     * Every launch path ends here, and the three extra keys must match the ones read in initData.
     */
    public static void gotoLivePlayback(Context context,
                                        String previewId,
                                        String roomId,
                                        String anchorId) {
        Intent intent = new Intent(context, LivePlaybackActivity.class);
        intent.putExtra("previewId", previewId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("anchorId", anchorId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_palyback;
    }

    @Override
    protected void initView() {
        mLiveControlPlayer = findViewById(R.id.ui_live_control_playback);
        mLiveControlProgress = findViewById(R.id.ui_live_control_progress);
        mLivePlaybackVideos = findViewById(R.id.fl_live_playback_videos);
        mWhiteBoardContainer = findViewById(R.id.fl_live_whiteboard);
        // Kept hidden until onExpandWhiteBoard switches it between VISIBLE and GONE.
        mWhiteBoardContainer.setVisibility(View.INVISIBLE);

        mDanmakuView = findViewById(R.id.fl_playback_danmaku);

        ivDanmaku = findViewById(R.id.iv_playback_danmaku);
        danmakuState=SPUtils.getInstance().getBoolean("danmakuState",true);


        findViewById(R.id.iv_play_back).setOnClickListener(v -> showLeaveDialog(false));
        // The lambda reads the field at click time, so the dialog gets the danmaku state as it was
        // when it opened.
        findViewById(R.id.ll_playback_input).setOnClickListener(v->showInputDialog(danmakuState));

        ivDanmaku.setSelected(danmakuState);
        ivDanmaku.setOnClickListener(v->onDanmakuStateChanged());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //------------------------------------数据加载-------------------------------------------

    @Override
    protected void initData() {
        super.initData();
        mPreviewId = getIntent().getStringExtra("previewId");
        mRoomId = getIntent().getStringExtra("roomId");
        mAnchorId = getIntent().getStringExtra("anchorId");

        showLoading("加载中...");
        // The user id must reach the presenter before the request, because both playback calls
        // send it as a parameter.
        getPresenter().setUserId(String.valueOf(userId));
        getPresenter().getLivePlayback(mPreviewId, mRoomId, userRole);
    }

    /**
     * Returns without a dialog when the certification check reports that it handled the user. On
     * send, a disabled danmaku layer is switched on first so the user's own text can be seen. The
     * text is then drawn locally at once and uploaded with the player's current relative position
     * as its time.
     */
    private void showInputDialog(boolean danmakuState) {
        if (RouteClientAgent.getInstance().showCertification(this, 0)) {
            return;
        }
        mDanmakuDialog = new VideoInputDialog(this, content -> {
            mDanmakuDialog.dismiss();
            // Uses the value captured when the dialog opened, not the current field.
            if (!danmakuState)
                onDanmakuStateChanged();
            //UI展示
            if (mDanmakuView != null) {
                mDanmakuView.addTextDanmaku(content, false);
            }
            //上传数据
            long relativeTime = mLiveNativeMixins.getCurrentRelativePosition();
            getPresenter().addDanmaku(this, content, relativeTime, mRoomId, mRoomId);

        });
        mDanmakuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if (!mDanmakuDialog.isShowing()) {
            mDanmakuDialog.show();
        }
    }

    /**
     * Flips the setting, saves it and shows it on the icon. Enabling either shows the loaded
     * danmaku or starts the download, while disabling pauses and hides the layer without dropping
     * its data.
     */
    private void onDanmakuStateChanged() {
        danmakuState = !danmakuState;
        SPUtils.getInstance().put("danmakuState", danmakuState);
        ivDanmaku.setSelected(danmakuState);
        if (danmakuState) {
            prepareDanmakuState();
        } else {
            mDanmakuView.pause();
            mDanmakuView.hide();
        }
    }

    /**
     * Loaded danmaku are shown from the current position. Otherwise the list is requested, and
     * onRequestVideoDanmaku prepares it when it arrives.
     */
    private void prepareDanmakuState() {
        if (!danmakuState) return;
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.show(mLiveNativeMixins.getCurrentRelativePosition());
        } else {
            getPresenter().getVideoDanmaKuList(mRoomId);
        }
    }

    /**
     * Runs each time rendering starts, so after a list switch the loaded danmaku are re-seeked to
     * the player. If nothing is loaded yet, this is where the first download is triggered.
     */
    private void onVideoPrepared() {
        if (null == mDanmakuView) {
            return;
        }
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.seekTo(mLiveNativeMixins.getCurrentRelativePosition());
        } else {
            prepareDanmakuState();
        }
    }

    @Override
    public void onLivePlaybackSuc(RoomLivePlayback data) {
        hideLoading();
        // A null response or an empty video list ends the activity with a toast, and nothing below
        // runs.
        if (null == data || data.getListVideo() == null || data.getListVideo().size() == 0) {
            ToastUtils.showShort(this, "回放地址已失效，请联系客服~");
            finish();
            return;
        }

        //计算视频时间
        data.calculateVideoPlayback();
        //获取第一个视频时间戳
        mVideoPlay = data.getListVideo().get(0);
        mBeginTimeTimestamp = mVideoPlay.getBeginTimestamp();
        //计算白板时间
        mLiveControlPlayer.calculateWhiteboardStatus(data.getWhiteboardStatuses(), mBeginTimeTimestamp);
        //操作回调
        mLiveControlPlayer.startOperateWithCallback(mRoomName, this);
        //获取播放器容器
        mSurfaceView = mLiveControlPlayer.getSurfaceView();

        //设置视频播放--------------------------------------------------------------------------
        try {
            // The relative start is set before the data source so that position reports map onto
            // the whole-lesson timeline. Any exception in these three steps ends the activity
            // before the whiteboard and the list are wired.
            mLiveNativeMixins.setNativeRelativeStartTime(mVideoPlay.getRelativeStartTime());
            mLiveNativeMixins.setupNativePlayer(mSurfaceView);
            mLiveNativeMixins.setDataSource(mVideoPlay.getFileName());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage("回放失败，请您稍后重试！");
            finish();
            return;
        }

        //设置白板播放--------------------------------------------------------------------------
        if (mLiveControlPlayer.isCanExpandWhiteboard()) {
            mLiveNativeMixins.setWhiteRelativeStartPosition(mLiveControlPlayer.getBoardBeginRelativePosition());
            mLiveNativeMixins.setupWhiteboardPlayer(mWhiteBoardContainer, mBeginTimeTimestamp,
                    data.getToken().getUuid(), data.getToken().getRoomToken());
        } else {
            mLiveNativeMixins.playWithPrepared();
        }

        //设置视频列表--------------------------------------------------------------------------
        mLivePlaybackVideos.setVideoUrls(data.getListVideo(), (adapter, view, position) -> {
            if (null != mLiveNativeMixins) {
                mVideoPlay = (RoomLivePlayback.VideoPlayback) adapter.getItem(position);
                mLiveNativeMixins.setNativeRelativeStartTime(mVideoPlay.getRelativeStartTime());
                mLiveNativeMixins.playItem(mVideoPlay.getFileName());
                mLivePlaybackVideos.notifyItemSelected(position);
            }
        });
        //设置callback，监听播放器的状态
        addVideoPlayerCallback();
    }

    @Override
    public void onLivePlaybackFail(int errCode, String errMsg) {
        hideLoading();
        errMsg = errMsg != null ? errMsg : "回放失败，请您稍后重试！";
        ToastUtil.showMessage(errMsg);
        finish();
    }

    @Override
    public void onRequestVideoDanmaku(List<DanmakuData> data) {
        // The request is asynchronous, so a reply that arrives after the user has left is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A null or empty list leaves the danmaku view unprepared, so a later toggle or rendering
        // start requests it again.
        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Each item's time is made relative to the first video's begin timestamp so that
                // it lines up with getCurrentRelativePosition.
                data.get(i).calculateRelativeTime(mBeginTimeTimestamp);
            }
            if (null != mDanmakuView) {
                mDanmakuView.initParams(UIVideoAgent.getInstance().getUId(), false);
                mDanmakuView.prepareDataResource(mLiveNativeMixins.getCurrentRelativePosition(), data);
            }
        }
    }


    //-------------------------------直播播放控制--------------------------------------------

    private void addVideoPlayerCallback() {
        mLiveControlProgress.setVideoCallback(new LivePlaybackProgress.VideoCallback() {
            @Override
            public boolean enableController() {
                return true;
            }

            @Override
            public void onStartTrackingTouch(boolean inSeek) {
                if (null != mLiveNativeMixins) {
                    // Seek mode is switched on at touch, whatever the inSeek argument holds.
                    mLiveNativeMixins.setInSeek(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar, int progress) {
                if (null != mLiveNativeMixins) {
                    // After the synchronous seek, loaded danmaku jump to the new position so they
                    // stay in step with the video.
                    mLiveNativeMixins.seekSync(seekBar, progress);

                    if (mDanmakuView.isPrepared()) {
                        mDanmakuView.seekTo(mLiveNativeMixins.getCurrentRelativePosition());
                    }
                }
            }

            @Override
            public void changeVideoState(boolean isPlaying) {
                if (null != mLiveNativeMixins) {
                    if (isPlaying) {
                        mLiveNativeMixins.playSync();
                    } else {
                        mLiveNativeMixins.pauseSync();
                    }
                }
            }
        });
    }

    @Override
    public boolean onExpandWhiteBoard(boolean isExpandWhite, long relativeTime) {
        if (null != mWhiteBoardContainer) {
            // Uses GONE rather than the initial INVISIBLE, and visibility is set only when it
            // actually changes.
            int visibility = isExpandWhite ? View.VISIBLE : View.GONE;
            if (mWhiteBoardContainer.getVisibility() != visibility) {
                mWhiteBoardContainer.setVisibility(visibility);
            }
        }
        return true;
    }

    @Override
    public void onRenderingStart() {
        onVideoPrepared();
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        mLiveControlProgress.setPlayState(isPlaying);
    }

    @Override
    public void onVideoPositionChanged(long relativeStartTime, long currentPosition, long duration) {
        // Reports are skipped while the user drags the bar, so they don't fight the thumb. The
        // whiteboard gets the lesson-wide time: a video whose relative start is 60000, playing at
        // 5000, reports 65000.
        if (!mLiveControlProgress.isUserIsSeeking()) {
            mLiveControlProgress.setVideoPosition(currentPosition, duration);
            mLiveControlPlayer.onWhiteStatusChanged(relativeStartTime + currentPosition);
        }
    }

    @Override
    public void onPlayerError(String errMsg) {
        showWhiteError(errMsg);
    }

    @Override
    public void onPlayerErrorWithExit(String errMsg) {
        // Posted to the UI thread so the dialog is built there, whichever thread reports the
        // error.
        runOnUiThread(() -> showExceptionDialog(errMsg));
    }

    protected void showWhiteError(Object msg) {
        Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show();
    }

    protected void showExceptionDialog(String content) {
        // The single confirm button dismisses the dialog and closes the activity.
        new LiveDialog.Builder(this)
                .setContent(content)
                .setOnConfirmListener("退出", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    //------------------------------------系统状态----------------------------------------


    @Override
    protected void onResume() {
        super.onResume();
        //继续播放弹幕
        if (mDanmakuView != null) {
            mDanmakuView.resume();
        }
    }

    @Override
    protected void onPause() {
        // Danmaku pause along with the activity and resume in onResume, and onStop stops them
        // further.
        super.onPause();
        //暂停播放弹幕
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

        if(mDanmakuView!=null){
            mDanmakuView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is paused, released and nulled before super.onDestroy, so any callback that
        // arrives later sees null and does nothing.
        if (null != mLiveNativeMixins) {
            mLiveNativeMixins.pauseSync();
            mLiveNativeMixins.release();
            mLiveNativeMixins = null;
        }
        if (null != mLiveControlProgress) {
            mLiveControlProgress.destroyProgress();
        }

        if (mDanmakuView != null) {
            mDanmakuView.release();
        }
        super.onDestroy();
    }

    //---------------------------------自适应屏幕-------------------------------------------

    @Override
    public boolean isBaseOnWidth() {
        // False tells AutoSize to adapt by screen height, with getSizeInDp giving the design size
        // on that axis.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // getDimension returns pixels, and the division applies only to that term, turning dp_10
        // back into dp before it is subtracted. For example, at density 3 with 30 px and a design
        // width of 375, the size is 365.
        return  AppUtil.getDesignWidth(this) - getResources().getDimension(com.chad.library.R.dimen.dp_10) / getResources().getDisplayMetrics().density;
    }
}
