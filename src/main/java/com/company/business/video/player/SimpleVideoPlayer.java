/*
 * Wraps an AliPlayer in a RelativeLayout that stacks a SurfaceView, a SimpleVideoController, a
 * centred ThumbnailView and a TipsView, and acts as the listener for all of them. A source is set
 * through setAuthInfo, setLocalSource or setVidSts. Each of these clears the other sources and
 * resets the view, then either prepares at once or, on 4G, shows a network-change tip whose
 * choices resume, reload or finish the activity. Player callbacks update shared fields
 * (mPlayerState, mCurrentPosition, inSeek, isCompleted), and start, pause, seek and the
 * controller's events read those fields back. The host must forward onResume, onStop and
 * onDestroy. onDestroy releases the player, after which methods guarded on the player do nothing.
 */
package com.company.business.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.Thumbnail;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.aliyun.thumbnail.ThumbnailBitmapInfo;
import com.aliyun.thumbnail.ThumbnailHelper;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.listener.LockPortraitListener;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.utils.NetWatchdog;
import com.aliyun.vodplayerview.utils.OrientationWatchDog;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.view.thumbnail.ThumbnailView;
import com.aliyun.vodplayerview.view.tipsview.TipsView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the player, surface, tip, controller and thumbnail callbacks itself, so one instance
 * is both the view and the registered listener for its own children and its player.
 */
public class SimpleVideoPlayer extends RelativeLayout implements IPlayer.OnPreparedListener,
        IPlayer.OnErrorListener,
        IPlayer.OnLoadingStatusListener,
        IPlayer.OnStateChangedListener,
        IPlayer.OnCompletionListener,
        IPlayer.OnInfoListener,
        IPlayer.OnRenderingStartListener,
        IPlayer.OnTrackChangedListener,
        IPlayer.OnSeekCompleteListener,
        SurfaceHolder.Callback,
        TipsView.OnTipClickListener,
        SimpleVideoController.OnControlListener,
        ThumbnailHelper.OnPrepareListener,
        ThumbnailHelper.OnThumbnailGetListener {
    /**
     * 是否在拖动
     */
    private boolean inSeek = false;
    /**
     * 是否全屏锁定
     */
    private boolean mIsFullScreenLocked = false;

    /**
     * 播放控制接口
     */
    private OnPlayerListener mOnPlayerListener;
    /**
     * Receives quality-change results, seek starts, play clicks, orientation changes and the STS
     * refresh request; it may stay null, and every use below checks for null first.
     */
    private OnControlListener mOnControlListener;
    /**
     * Created once in initPlayer and set to null by onDestroy; many public methods check it for
     * null before calling into it.
     */
    private AliPlayer mAliPlayer;
    /**
     * Media info captured in onPrepared; it is also the key under which onLoadingEnd records a
     * finished load in hasLoadEnd.
     */
    private MediaInfo mAliMediaInfo;
    private SimpleVideoController mControllerView;
    private SurfaceView mSurfaceView;
    private TipsView mTipsView;
    /**
     * At most one of these three sources is non-null at a time, because each setter calls
     * clearAllSource before storing its own; onContinuePlay and onRetryPlay choose what to reload
     * from them.
     */
    private VidAuth mAliPlayAuth;
    private VidSts mAliVidSts;
    private UrlSource mLocalSource;
    /**
     * 竖屏锁定监听
     */
    private LockPortraitListener mLockPortraitListener = null;
    /**
     * Either Small or Full; changeScreenMode resolves any request to Full while the full-screen
     * lock is on.
     */
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    /**
     * 是否是横着的
     */
    private boolean isLandscape = true;
    /**
     * 当前播放状态
     */
    private int mPlayerState = IPlayer.idle;
    /**
     * 当前缓冲位置
     */
    private long mVideoBufferedPosition = 0;
    /**
     * 当前播放位置
     */
    private long mCurrentPosition = 0;
    /**
     * 总时长
     */
    private long mSourceDuration;
    /**
     * 是否播放完成
     */
    private boolean isCompleted = false;
    /**
     * A handler on the constructing thread; onLoadingEnd sends it message 1, which calls onStop
     * only if an earlier message 0 armed its pause flag.
     */
    private VodPlayerLoadEndHandler vodPlayerLoadEndHandler = new VodPlayerLoadEndHandler(this);
    /**
     * Marks media whose buffering has finished; stop() removes the entry for the player's current
     * media and onDestroy clears the map.
     */
    private Map<MediaInfo, Boolean> hasLoadEnd = new HashMap<>();
    /**
     * 设置精确seek的阈值
     */
    private static final int ACCURATE = 5 * 60 * 1000;
    /**
     * Built in onPrepared from the first thumbnail URL of the media; it stays null until media
     * that has thumbnails has been prepared.
     */
    private ThumbnailHelper mThumbnailHelper;
    private OrientationWatchDog mOrientationWatchDog;
    private ThumbnailView mThumbnailView;
    /**
     * Set by the helper's prepare callbacks and reset in onPrepared; it gates both showing the
     * thumbnail view and requesting bitmaps while the bar is dragged.
     */
    private boolean mThumbnailPrepareSuccess = false;
    /**
     * 播放类型
     */
    private String mPlayerType = "vidsts";

    /**
     * All three constructors end in initPlayer, so every instance builds its own player and child
     * views.
     */
    public SimpleVideoPlayer(Context context) {
        super(context);
        initPlayer(context);

    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer(context);
    }

    public SimpleVideoPlayer(Context context, AttributeSet defStyleAttr, int style) {
        super(context, defStyleAttr, style);
        initPlayer(context);
    }

    /**
     * ui初始化
     */
    private void initPlayer(Context context) {
        // The player and the surface are built from the application context, while the controller,
        // thumbnail and tips views use the view's own context.
        mAliPlayer = AliPlayerFactory.createAliPlayer(this.getContext().getApplicationContext());
        // Native logging starts on; enableNativeLog can switch it off later.
        mAliPlayer.enableLog(true);
        // Registering this view for all nine callbacks ties every player event to the state fields
        // above. setOnLoadingListener can later replace the loading listener, which would end the
        // buffering tips and the load-end handling done here.
        mAliPlayer.setOnPreparedListener(this);
        mAliPlayer.setOnErrorListener(this);
        mAliPlayer.setOnLoadingStatusListener(this);
        mAliPlayer.setOnStateChangedListener(this);
        mAliPlayer.setOnCompletionListener(this);
        mAliPlayer.setOnInfoListener(this);
        mAliPlayer.setOnRenderingStartListener(this);
        mAliPlayer.setOnTrackChangedListener(this);
        mAliPlayer.setOnSeekCompleteListener(this);

        mSurfaceView = new SurfaceView(this.getContext().getApplicationContext());
        // The surface callbacks hand the holder to the player on creation and detach it on
        // destruction, so the display follows the surface lifecycle.
        mSurfaceView.getHolder().addCallback(this);
        // Children are added in the order surface, controller, thumbnail, tips, so each later one
        // draws on top and the tips view covers everything.
        addPlayerView(mSurfaceView);


        mControllerView = new SimpleVideoController(getContext());
        mControllerView.setOnControlListener(this);
        addPlayerView(mControllerView);

        // Tapping the video area shows the controller again after it has hidden.
        mSurfaceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControllerView != null) {
                    mControllerView.show();
                }
            }
        });


        mThumbnailView = new ThumbnailView(getContext());
        mThumbnailView.setVisibility(GONE);
        addSubViewByCenter(mThumbnailView);

        mTipsView = new TipsView(getContext());
        mTipsView.setOnTipClickListener(this);
        addPlayerView(mTipsView);

        // The listener holds this view only through a weak reference, so the watchdog does not
        // keep a destroyed player alive.
        mOrientationWatchDog = new OrientationWatchDog(context);
        mOrientationWatchDog.setOnOrientationListener(new InnerOrientationListener(this));
    }

    /**
     * Read only by onPrepared when it picks fit or fill, so it must be set before a source is
     * prepared to take effect.
     */
    public void setLandscapeMode(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    /**
     * 设置播放状态监听器
     */
    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        mOnPlayerListener = onPlayerListener;
    }

    /**
     * 设置播放控制器监听器
     */
    public void setOnControlListener(OnControlListener onControlListener) {
        this.mOnControlListener = onControlListener;
    }


    /**
     * Detaches the controller from its parent but keeps the field, so later calls on
     * mControllerView still reach the detached view.
     */
    public void removePlayerController() {
        if (mControllerView != null && mControllerView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) mControllerView.getParent();
            viewGroup.removeView(mControllerView);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        if (mAliPlayer != null) {
            // redraw after attaching repaints the current frame onto the new surface.
            mAliPlayer.setDisplay(surfaceHolder);
            mAliPlayer.redraw();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        if (mAliPlayer != null) {
            mAliPlayer.redraw();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mAliPlayer != null) {
            // Clearing the display stops the player from rendering to a surface that is being
            // destroyed.
            mAliPlayer.setDisplay(null);
        }
    }

    @Override
    public void onPrepared() {

        // Thumbnail state from the previous media is dropped first; a new helper is created below
        // only if this media has thumbnails.
        mThumbnailPrepareSuccess = false;
        if (mThumbnailView != null) {
            mThumbnailView.setThumbnailPicture(null);

        }

        if (mAliPlayer == null) {
            return;
        }

        mAliMediaInfo = mAliPlayer.getMediaInfo();
        if (mAliMediaInfo == null) {
            return;
        }
        // The player's duration in ms is copied into the media info so the controller receives it
        // through setMediaInfo; the int cast keeps values up to about 24.8 days.
        mSourceDuration = mAliPlayer.getDuration();
        mAliMediaInfo.setDuration((int) mSourceDuration);

        List<TrackInfo> trackInfos = mAliMediaInfo.getTrackInfos();
        // Only the first VOD or video track decides the scale mode, because the loop breaks after
        // it.
        for (TrackInfo trackInfo : trackInfos) {
            if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD
                    || trackInfo.getType() == TrackInfo.Type.TYPE_VIDEO) {
                // Example in landscape mode: a 1920x1080 track gives 1.78, which is not below 4/3,
                // so it fills, while a 1080x1920 track gives 0.56 and fits. In portrait mode 0.56
                // is not above 3/4, so it fills, and 1.78 fits.
                float ratio = trackInfo.getVideoWidth() / (float) trackInfo.getVideoHeight();
                boolean isFit;
                if (isLandscape) {
                    // 横屏
                    isFit = ratio < 4 / 3f;
                } else {
                    // 竖屏
                    isFit = ratio > 3 / 4f;
                }

                mAliPlayer.setScaleMode(
                        isFit ? IPlayer.ScaleMode.SCALE_ASPECT_FIT : IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                break;
            }
        }

        // Thumbnails come from the first entry's URL only; prepare() reports back through
        // onPrepareSuccess or onPrepareFail.
        List<Thumbnail> thumbnailList = mAliMediaInfo.getThumbnailList();
        if (thumbnailList != null && thumbnailList.size() > 0) {
            mThumbnailHelper = new ThumbnailHelper(thumbnailList.get(0).mURL);
            mThumbnailHelper.setOnPrepareListener(this);
            mThumbnailHelper.setOnThumbnailGetListener(this);
            mThumbnailHelper.prepare();
        }

        if (mControllerView != null) {
            mControllerView.setMediaInfo(mAliMediaInfo);
            mControllerView.setHideType(ViewAction.HideType.Normal);
        }
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
        mSurfaceView.setVisibility(VISIBLE);


        // The listener is told last, after the controller, tips and surface have been updated.
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onPrepared();
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // All tips are cleared and the lock is released before the error tip shows, so the error
        // view stands alone and screen-mode changes are no longer forced to Full.
        if (mTipsView != null) {
            mTipsView.hideAll();
        }

        this.lockScreen(false);
        // The code is passed both as an int and as a hex string; for example, code 4000 gives the
        // event string "fa0".
        showErrorTipView(errorInfo.getCode().getValue(), Integer.toHexString(errorInfo.getCode().getValue()), errorInfo.getMsg());

        if (mOnPlayerListener != null)
            mOnPlayerListener.onError(errorInfo);
    }

    @Override
    public void onLoadingBegin() {
        if (mTipsView != null) {
            mTipsView.showBufferLoadingTipView();
        }
    }

    @Override
    public void onLoadingProgress(int percent, float speed) {
        if (mTipsView != null) {
            mTipsView.updateLoadingPercent(percent);
            // Reaching 100 percent hides the buffering tip even before onLoadingEnd arrives.
            if (percent == 100) {
                mTipsView.hideBufferLoadingTipView();
            }
        }
    }

    @Override
    public void onLoadingEnd() {
        if (mTipsView != null) {
            mTipsView.hideBufferLoadingTipView();
        }
        // The error tip is hidden only when playback is already running, so an error shown while
        // paused stays visible.
        if (isPlaying()) {
            mTipsView.hideErrorTipView();
        }
        // The entry is keyed by the media info from the last onPrepared; message 1 makes the
        // handler call onStop only if a pause was armed earlier.
        hasLoadEnd.put(mAliMediaInfo, true);
        vodPlayerLoadEndHandler.sendEmptyMessage(1);
    }

    private void hideController() {
        if (mControllerView != null) {
            mControllerView.hide(ViewAction.HideType.Normal);
        }
    }

    @Override
    public void onStateChanged(int newState) {
        // Every player state is mirrored here. start, pause, onClickPlay, isPlaying and the
        // position updates all read mPlayerState rather than asking the player.
        mPlayerState = newState;
        if (newState == IPlayer.stopped) {
            if (mOnPlayerListener != null) {
                mOnPlayerListener.onVideoStopped();
            }
        }
        // Only started updates the controller here; the not-playing state is set by pause, stop
        // and the error path instead.
        if (newState == IPlayer.started) {
            if (mControllerView != null) {
                mControllerView.setPlayState(SimpleVideoController.PlayState.Playing);
            }
        }
    }

    @Override
    public void onCompletion() {
        // Clearing inSeek lets later position updates move the progress bar again.
        inSeek = false;
        //判断是否在本地播放中
        if (mTipsView != null && isLocalSource()) {
            //本地播放中播放完成
            if (mControllerView != null) {
                mControllerView.hide(ViewAction.HideType.End);
            }
            isCompleted = true;
            mTipsView.showReplayTipView();
        }
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onCompletion();
        }
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            //自动播放开始回调
            if (mControllerView != null) {
                mControllerView.setPlayState(SimpleVideoController.PlayState.Playing);
            }
            if (mOnPlayerListener != null) {
                mOnPlayerListener.onVideoAutoPlay();
            }
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            // The buffered position arrives as the info's extra value and is cast to int for the
            // controller.
            mVideoBufferedPosition = infoBean.getExtraValue();
            if (mControllerView != null) {
                mControllerView.setVideoBufferPosition((int) mVideoBufferedPosition);
            }
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            //当前播放位置更新
            mCurrentPosition = infoBean.getExtraValue();
            // Position updates reach the controller only while started, and the bar is left alone
            // during a drag (inSeek). The listener still sees every position reported in the
            // started state.
            if (mControllerView != null && mPlayerState == IPlayer.started) {
                if (!inSeek) {
                    mControllerView.setVideoPosition((int) mCurrentPosition);
                }
                onVideoPositionChanged(mCurrentPosition, mSourceDuration, false);
            }
        } else {
            // Any other info code is forwarded as-is; the three codes handled above are not
            // forwarded.
            if (mOnPlayerListener != null) {
                mOnPlayerListener.onInfo(infoBean);
            }
        }
    }

    @Override
    public void onRenderingStart() {
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onRenderingStart();
        }
    }

    @Override
    public void onChangedSuccess(TrackInfo trackInfo) {
        // Only a VOD track change counts as a quality switch. start() resumes playback, but it
        // only calls the player when the state is paused or prepared.
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            //清晰度切换成功
            start();
            if (mTipsView != null) {
                mTipsView.hideNetLoadingTipView();
            }
            if (mOnControlListener != null) {
                mOnControlListener.onChangeQualitySuccess(TrackInfo.Type.TYPE_VOD.name());
            }
        }
    }

    @Override
    public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
        //清晰度切换失败
        stop();
        if (mOnControlListener != null) {
            mOnControlListener.onChangeQualityFail(0, errorInfo.getMsg());
        }
    }

    @Override
    public void onSeekComplete() {
        // Clearing inSeek here lets CurrentPosition updates drive the bar again after the seek
        // lands.
        inSeek = false;
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onSeekComplete();
        }
    }

    @Override
    public void onPrepareSuccess() {
        mThumbnailPrepareSuccess = true;
    }

    @Override
    public void onPrepareFail() {
        mThumbnailPrepareSuccess = false;
    }

    @Override
    public void onThumbnailGetSuccess(long position, ThumbnailBitmapInfo bitmapInfo) {
        // Bitmaps arrive for positions requested in onProgressChanged, and the time label is
        // formatted from that same position.
        if (bitmapInfo != null && bitmapInfo.getThumbnailBitmap() != null) {
            Bitmap bitmap = bitmapInfo.getThumbnailBitmap();
            mThumbnailView.setTime(TimeFormater.formatMs(position));
            mThumbnailView.setThumbnailPicture(bitmap);
        }
    }

    @Override
    public void onThumbnailGetFail(long position, String errorMsg) {
        //缩略图加载失败时不处理
    }

    @Override
    public void onContinuePlay() {//网络变化,提示是否继续播放
        // Called from the network-change tip. Paused or prepared playback resumes directly; any
        // other state reloads whichever source is set, checked in the order auth, STS, local.
        mTipsView.hideAll();
        if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared) {
            // 恢复播放
            start();
        } else {
            if (mAliPlayAuth != null) {
                //如果播放器sdk存在这个鉴权视频，则使用该鉴权视频播放
                prepareAuth(mAliPlayAuth);
            } else if (mAliVidSts != null) {
                //如果播放器sdk存在这个Sts方式视频，则使用该Sts视频播放
                prepareVidSts(mAliVidSts);
            } else if (mLocalSource != null) {
                prepareLocalSource(mLocalSource);
            }
        }
    }

    @Override
    public void onStopPlay() {//网络变化,提示是否停止播放
        mTipsView.hideAll();
        // Declining playback on mobile data stops the player and finishes the host activity when
        // the context is an Activity.
        stop();
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onRetryPlay() {
        isCompleted = false;
        inSeek = false;
        // The resume point is the controller's bar position when the controller exists, otherwise
        // the last reported position; a bar at 42000 ms restarts the media at 42000 ms.
        int currentPosition = 0;

        if (mControllerView != null) {
            currentPosition = mControllerView.getVideoPosition();
        } else {
            currentPosition = (int) mCurrentPosition;
        }
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        //有播放记录则从上次的播放位置开始播放
        if (mControllerView != null) {
            // reset() clears the controller, so the saved position is written back right after it.
            mControllerView.reset();
            mControllerView.setVideoPosition(currentPosition);
        }

        if (mAliPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }
            // Local and URL types reload mLocalSource; every other type reloads mAliPlayAuth when
            // set, else mAliVidSts. The seek is issued right after prepare() so playback resumes
            // at the saved position.
            if (isLocalSource() || isUrlSource()) {
                mAliPlayer.setDataSource(mLocalSource);
            } else if (mAliPlayAuth != null) {
                mAliPlayer.setDataSource(mAliPlayAuth);
            } else {
                mAliPlayer.setDataSource(mAliVidSts);
            }
            mAliPlayer.prepare();
            isAutoAccurate(currentPosition);
        }
    }

    @Override
    public void onReplay() {
        //重播
        isCompleted = false;
        inSeek = false;
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControllerView != null) {
            mControllerView.reset();
        }

        if (mAliPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }
            // Replay reuses the data source already on the player and only calls prepare, without
            // the seek that onRetryPlay issues.
            mAliPlayer.prepare();
        }
    }

    @Override
    public void onRefreshSts() {
        // The tip's STS refresh action is handed to the host as onTimeExpiredError; this view does
        // not fetch new credentials itself.
        if (mOnControlListener != null) {
            mOnControlListener.onTimeExpiredError();
        }
    }

    @Override
    public void onSeekEnd(int progress) {
        //拖动进度条结束
        if (onVideoPositionChanged(progress, mSourceDuration, true)) {
            return;
        }
        if (mControllerView != null) {
            mControllerView.setVideoPosition(progress);
        }
        // After completion, a drag only moves the bar and clears inSeek, without seeking.
        if (isCompleted) {
            inSeek = false;
        } else {
            // seekTo also starts the player, so ending a drag while paused resumes playback.
            seekTo(progress);
            if (mOnControlListener != null) {
                mOnControlListener.onSeekStart(progress);
            }
            hideThumbnailView();
        }
    }

    @Override
    public void onSeekStart(int progress) {
        // Set when the drag begins, so CurrentPosition updates stop overwriting the bar until
        // onSeekComplete or a completed-state onSeekEnd clears it.
        inSeek = true;
        if (mThumbnailPrepareSuccess) {
            showThumbnailView();
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        // Each bar movement requests a bitmap only after the helper has prepared successfully;
        // results come back in onThumbnailGetSuccess.
        if (mThumbnailHelper != null && mThumbnailPrepareSuccess) {
            mThumbnailHelper.requestBitmapAtPosition(progress);
        }
    }

    @Override
    public void onClickBack() {
        // Back leaves full screen first; only from small mode does it finish the activity.
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small, false);
        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public void onClickPlay() {
        //播放、暂停
        if (mPlayerState == IPlayer.started) {
            //如果当前播放状态为播放，则点击后暂停
            pause();
        } else if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared) {
            //如果当前状态为暂停或已准备，则点击后开始播放
            if (!onVideoPositionChanged(mCurrentPosition, mSourceDuration, false)) {
                // The listener can veto resuming: returning true for the current position keeps
                // start() from running.
                start();
            }
        }
        // mPlayerState changes only in onStateChanged, so the value passed here is whatever that
        // callback last set.
        if (mOnControlListener != null) {
            mOnControlListener.onClickVideoPlay(mPlayerState);
        }
    }

    @Override
    public void onClickScreenLock() {
        // Toggles the lock; while it is on, changeScreenMode stays in Full and turning the device
        // to portrait is ignored.
        lockScreen(!mIsFullScreenLocked);
    }

    @Override
    public void onClickScreenMode() {
        // Toggles between Small and Full, subject to the lock rule in changeScreenMode.
        changeScreenMode(mCurrentScreenMode == AliyunScreenMode.Small ?
                AliyunScreenMode.Full : AliyunScreenMode.Small, false);
    }

    private void changedToLandForwardScape(boolean fromPort) {
        // Ignored unless the turn comes from portrait; reverse landscape takes the same path with
        // reverse set to true, which requests the flipped orientation.
        if (!fromPort) return;
        changeScreenMode(AliyunScreenMode.Full, false);
        if (mOnControlListener != null) {
            mOnControlListener.orientationChange(fromPort, mCurrentScreenMode);
        }
    }

    private void changedToLandReverseScape(boolean fromPort) {
        if (!fromPort) return;
        changeScreenMode(AliyunScreenMode.Full, true);
        if (mOnControlListener != null) {
            mOnControlListener.orientationChange(fromPort, mCurrentScreenMode);
        }
    }

    private void changedToPortrait(boolean fromLand) {
        // A full-screen lock ignores a turn back to portrait. Full screen drops to Small only when
        // no portrait-lock listener is set and the turn came from landscape; the host is told the
        // resulting mode in either case.
        if (mIsFullScreenLocked) return;
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
            if (getLockPortraitMode() == null && fromLand) {
                changeScreenMode(AliyunScreenMode.Small, false);
            }
        } else {
            AliyunScreenMode mode = AliyunScreenMode.Small;
        }
        if (mOnControlListener != null) {
            mOnControlListener.orientationChange(fromLand, mCurrentScreenMode);
        }
    }


    /**
     * 重置播放器
     */
    private void reset() {
        // Clears progress, tips and the controller, then stops. The setters call it right after
        // clearAllSource, so stop() runs while no source field is set.
        isCompleted = false;
        inSeek = false;
        mCurrentPosition = 0;
        mVideoBufferedPosition = 0;

        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControllerView != null) {
            mControllerView.reset();
        }
        stop();
    }

    private void hideThumbnailView() {
        if (mThumbnailView != null) {
            mThumbnailView.hideThumbnailView();
        }
    }

    private void showThumbnailView() {
        if (mThumbnailView != null && mThumbnailPrepareSuccess) {
            mThumbnailView.showThumbnailView();
            ImageView thumbnailImageView = mThumbnailView.getThumbnailImageView();
            if (thumbnailImageView != null) {
                ViewGroup.LayoutParams layoutParams = thumbnailImageView.getLayoutParams();
                // The thumbnail is a third of the screen width wide, and its height is half that
                // width minus DensityUtils.px2dip(context, 10); on a 1080 px screen the width is
                // 360 and the height is 180 minus that value.
                layoutParams.width = ScreenUtils.getWidth(getContext()) / 3;
                layoutParams.height = layoutParams.width / 2 - DensityUtils.px2dip(getContext(), 10);
                thumbnailImageView.setLayoutParams(layoutParams);
            }


        }
    }

    /**
     * 快进、快退，时长越长步进越小
     */
    public int getTargetPosition(long mDuration, long currentPosition, long deltaPosition) {
        // The duration is cut to whole minutes, then split into hours and leftover minutes.
        // Example: 45-minute media has h 0 and m 45, which is above 30, so a 10000 ms delta moves
        // 2000 ms. 65-minute media has m 5 but h 1, so it still divides by 10.
        int duration = (int) (mDuration / 1000 / 60);
        long realDelta;
        int duration_h = duration / 60;
        int duration_m = duration % 60;
        if (duration_h >= 1) {
            realDelta = deltaPosition / 10;
        } else if (duration_m > 30) {
            realDelta = deltaPosition / 5;
        } else if (duration_m > 10) {
            realDelta = deltaPosition / 3;
        } else if (duration_m > 3) {
            realDelta = deltaPosition / 2;
        } else {
            realDelta = deltaPosition;
        }
        // The result is clamped to the range 0 to mDuration and then cast to int.
        long newPosition = currentPosition + realDelta;
        if (newPosition < 0) {
            newPosition = 0;
        }
        if (newPosition > mDuration) {
            newPosition = mDuration;
        }
        return (int) newPosition;
    }

    /**
     * 全屏锁屏
     */
    public void lockScreen(boolean lock) {
        // Only the flag and the controller's lock icon change here; the lock takes effect through
        // changeScreenMode, changedToPortrait, onKeyDown and onResume.
        mIsFullScreenLocked = lock;
        if (mControllerView != null) {
            mControllerView.setScreenLockStatus(lock);
        }
    }

    /**
     * 当前视频播放进度改变回调，返回true则会拦截直接return
     */
    boolean onVideoPositionChanged(long position, long duration, boolean messageFlag) {
        // With no listener set, nothing is intercepted.
        if (mOnPlayerListener != null) {
            return mOnPlayerListener.onVideoPositionChanged(position, duration, messageFlag);
        }
        return false;
    }

    private String getPostUrl(String coverThumbnailUrl) {
        // Prefers the local source's cover path, and falls back to the passed URL when there is no
        // local source or its cover path is empty.
        String postUrl = coverThumbnailUrl;
        if (mLocalSource != null) {
            postUrl = mLocalSource.getCoverPath();
        }
        if (TextUtils.isEmpty(postUrl)) {
            postUrl = coverThumbnailUrl;
        }
        return postUrl;
    }

    private boolean isLocalSource() {
        //sts播放，必然是网络视频
        //本地源播放，地址无scheme时为本地视频
        boolean result = true;
        // Type vidsts is never local. Type localSource is local only when
        // PlayParameter.PLAY_PARAM_URL has no scheme. Any other type string counts as local. The
        // decision reads that shared URL, not mLocalSource.
        if ("vidsts".equals(mPlayerType)) {
            result = false;
        } else if ("localSource".equals(mPlayerType)) {
            Uri uri = Uri.parse(PlayParameter.PLAY_PARAM_URL);
            String scheme = uri.getScheme();
            result = scheme == null;
        }
        return result;
    }

    private boolean isUrlSource() {
        boolean result = false;
        // For any type other than vidsts, a scheme on PLAY_PARAM_URL makes it a URL source, so for
        // type localSource exactly one of isLocalSource and isUrlSource is true.
        if ("vidsts".equals(mPlayerType)) {
            result = false;
        } else {
            Uri uri = Uri.parse(PlayParameter.PLAY_PARAM_URL);
            String scheme = uri.getScheme();
            result = scheme != null;
        }
        return result;
    }

    public int getDuration() {
        if (mAliPlayer != null) {
            // Cast to int; returns 0 once the player has been released.
            return (int) mAliPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 显示错误提示框
     */
    public void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {
        // Pause followed by stop leaves the player stopped; the controller is hidden with the End
        // type so only the error tip remains.
        pause();
        stop();
        if (mControllerView != null) {
            mControllerView.setPlayState(SimpleVideoController.PlayState.NotPlaying);
        }
        if (mTipsView != null) {
            mControllerView.hide(ViewAction.HideType.End);
            mTipsView.showErrorTipView(errorCode, errorEvent, errorMsg);
        }
    }

    private void addPlayerView(View playerView) {
        // Full-size children fill this layout; the thumbnail view is centred instead by
        // addSubViewByCenter.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(playerView, layoutParams);
    }

    private void addSubViewByCenter(View view) {
        RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(view, lp);
    }

    /**
     * 横竖屏切换
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean reverse) {
        // While locked, any request resolves to Full. mCurrentScreenMode is written only when the
        // requested mode differs from the current one, and it then receives the resolved mode.
        AliyunScreenMode newMode = mIsFullScreenLocked ? AliyunScreenMode.Full : mode;
        if (mode != mCurrentScreenMode) {
            mCurrentScreenMode = newMode;
        }
        if (mControllerView != null) {
            mControllerView.setScreenModeStatus(newMode);
        }
        Context context = getContext();
        // Without a portrait-lock listener, the activity's orientation is switched. With one, this
        // view's own layout params are resized instead: Full matches the parent, and Small becomes
        // a 16:9 box of screen width, so a 1080 px width gives 607 px of height.
        if (context instanceof Activity) {
            if (newMode == AliyunScreenMode.Full) {
                if (getLockPortraitMode() == null) {
                    if (reverse) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else {
                    ViewGroup.LayoutParams p = getLayoutParams();
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else if (newMode == AliyunScreenMode.Small) {
                if (getLockPortraitMode() == null) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    ViewGroup.LayoutParams p = getLayoutParams();
                    p.height = (int) (ScreenUtils.getWidth(context) * 9.0f / 16);
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        }
    }

    /**
     * 清除所有播放源
     */
    private void clearAllSource() {
        // Called by every source setter so that a later retry or continue cannot reload a stale
        // source.
        mAliPlayAuth = null;
        mAliVidSts = null;
        mLocalSource = null;
    }

    /**
     * 设置鉴权播放源
     */
    public void setAuthInfo(VidAuth palyAuth) {
        if (mAliPlayer == null) {
            return;
        }
        // Clearing and resetting before storing the new source keeps a single source field set.
        // Playback starts at once for a local-type source or off 4G; on 4G the network-change tip
        // waits for onContinuePlay or onStopPlay.
        clearAllSource();
        reset();
        mAliPlayAuth = palyAuth;
        if (isLocalSource() || !NetWatchdog.is4GConnected(getContext())) {
            prepareAuth(palyAuth);
        } else {
            if (mTipsView != null) {
                mTipsView.showNetChangeTipView();
            }
        }
    }

    private void prepareAuth(VidAuth aliyunPlayAuth) {
        if (mTipsView != null) {
            mTipsView.showNetLoadingTipView();
        }
        // mAliPlayer must be non-null here; the tips view shows loading until onPrepared hides it.
        mAliPlayer.setDataSource(aliyunPlayAuth);
        mAliPlayer.prepare();
    }

    public void setLocalSource(UrlSource urlSource) {
        if (mAliPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        mLocalSource = urlSource;
        if (isLocalSource() || !NetWatchdog.is4GConnected(getContext())) {
            prepareLocalSource(urlSource);
        } else {
            if (mTipsView != null) {
                mTipsView.showNetChangeTipView();
            }
        }
    }

    private void prepareLocalSource(UrlSource source) {
        // Local sources always auto-play after prepare, overriding any earlier setAutoPlay value.
        mAliPlayer.setAutoPlay(true);
        mAliPlayer.setDataSource(source);
        mAliPlayer.prepare();
    }

    public void setVidSts(VidSts vidSts) {
        if (mAliPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        mAliVidSts = vidSts;
        // Unlike the other two setters, an STS source never skips the 4G check based on the player
        // type.
        if (NetWatchdog.is4GConnected(getContext())) {
            if (mTipsView != null) {
                mTipsView.showNetChangeTipView();
            }
        } else {
            prepareVidSts(mAliVidSts);
        }
    }

    private void prepareVidSts(VidSts vidSts) {
        if (mTipsView != null) {
            mTipsView.showNetLoadingTipView();
        }
        if (mAliPlayer != null) {
            mAliPlayer.setDataSource(vidSts);
            mAliPlayer.prepare();
        }
    }

    /**
     * 恢复播放
     */
    private void resumePlayerState() {
        if (mAliPlayer != null) {
            // Playback resumes only for a local source or off 4G, so returning to the app on
            // mobile data leaves it paused.
            if (isLocalSource() || !NetWatchdog.is4GConnected(getContext())) {
                start();
            }
        }
    }

    /**
     * 暂停播放
     */
    private void savePlayerState() {
        if (mAliPlayer != null) {
            // Called from onStop and, through it, by the load-end handler.
            pause();
        }
    }

    /**
     * Return the mediainfo
     */
    public MediaInfo getMediaInfo() {
        if (mAliPlayer != null) {
            // Reads fresh from the player rather than returning the copy held since onPrepared.
            return mAliPlayer.getMediaInfo();
        }
        return null;
    }

    /**
     * 如果当前状态为播放状态，则返回true
     */
    public boolean isPlaying() {
        return mPlayerState == IPlayer.started;
    }

    public void start() {
        if (mAliPlayer != null) {
            // The player is told to start only from paused or prepared, but the controller is
            // shown and set to Playing in every case.
            if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared) {
                mAliPlayer.start();
            }
        }
        if (mControllerView != null) {
            mControllerView.show();
            mControllerView.setPlayState(SimpleVideoController.PlayState.Playing);
        }
    }

    public void pause() {
        if (mAliPlayer != null) {
            // The player is paused only from started or prepared, while the controller is set to
            // NotPlaying in every case.
            if (mPlayerState == IPlayer.started || mPlayerState == IPlayer.prepared) {
                mAliPlayer.pause();
            }
        }
        if (mControllerView != null) {
            mControllerView.setPlayState(SimpleVideoController.PlayState.NotPlaying);
        }
    }

    private void stop() {
        // The media key is read before stopping so that the matching hasLoadEnd entry can be
        // removed afterwards.
        MediaInfo mediaInfo = null;
        if (mAliPlayer != null && hasLoadEnd != null) {
            mediaInfo = mAliPlayer.getMediaInfo();
            hasLoadEnd.get(mediaInfo);
        }
        if (mAliPlayer != null) {
            mAliPlayer.stop();
        }
        if (mControllerView != null) {
            mControllerView.setPlayState(SimpleVideoController.PlayState.NotPlaying);
        }
        if (hasLoadEnd != null) {
            hasLoadEnd.remove(mediaInfo);
        }
    }

    public void seekTo(int progress) {
        if (mAliPlayer == null) {
            return;
        }
        // inSeek is set before seeking so that position updates leave the bar alone until
        // onSeekComplete. The player is started right away, so a seek always ends in the playing
        // state.
        inSeek = true;
        isAutoAccurate(progress);
        mAliPlayer.start();
        if (mControllerView != null) {
            mControllerView.setPlayState(SimpleVideoController.PlayState.Playing);
        }
    }

    private void isAutoAccurate(int progress) {
        // Media up to 300000 ms (five minutes) seeks accurately; longer media uses inaccurate
        // mode, so a ten-minute file seeks inaccurately.
        int duration = getDuration();
        if (duration <= ACCURATE) {
            mAliPlayer.seekTo(progress, IPlayer.SeekMode.Accurate);
        } else {
            mAliPlayer.seekTo(progress, IPlayer.SeekMode.Inaccurate);
        }
    }

    /**
     * Turn on native logging
     */
    public void enableNativeLog(boolean on) {
        if (mAliPlayer != null) {
            mAliPlayer.enableLog(on);
        }
    }

    /**
     * Get the player parameters
     *
     * @return PlayConfig Player parameters
     */
    public PlayerConfig getPlayerConfig() {
        // Returns null once the player has been released.
        if (mAliPlayer != null) {
            return mAliPlayer.getConfig();
        }
        return null;
    }

    /**
     * Set the player parameters
     *
     * @param config Player parameters
     */
    public void setPlayerConfig(PlayerConfig config) {
        if (mAliPlayer != null) {
            mAliPlayer.setConfig(config);
        }
    }

    public void setAutoPlay(boolean auto) {
        // Ignored after release; prepareLocalSource later forces auto-play on regardless of this
        // value.
        if (mAliPlayer != null) {
            mAliPlayer.setAutoPlay(auto);
        }
    }

    public void setCirclePlay(boolean circlePlay) {
        if (mAliPlayer != null) {
            // Passes straight to the player's loop setting.
            mAliPlayer.setLoop(circlePlay);
        }
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mode) {
        if (mAliPlayer != null) {
            mAliPlayer.setMirrorMode(mode);
        }
    }

    public void setVideoScalingMode(IPlayer.ScaleMode scallingMode) {
        if (mAliPlayer != null) {
            mAliPlayer.setScaleMode(scallingMode);
        }
    }

    public void setRenderRotate(IPlayer.RotateMode rotate) {
        if (mAliPlayer != null) {
            mAliPlayer.setRotateMode(rotate);
        }
    }

    /**
     * 设置边播边存设置
     */
    public void setPlayingCache(boolean enable, String dir, int maxDuration, long maxSize) {

    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        }
    }

    public void setOnLoadingListener(IPlayer.OnLoadingStatusListener onLoadingListener) {
        // Replaces this view as the loading listener, so the buffering tips and the load-end
        // handler message stop unless the caller forwards those events.
        if (mAliPlayer != null) {
            mAliPlayer.setOnLoadingStatusListener(onLoadingListener);
        }
    }

    /**
     * @return 切换为竖屏后是否支持锁定到竖屏模式
     */
    public LockPortraitListener getLockPortraitMode() {
        // A non-null value makes changeScreenMode resize this view instead of rotating the
        // activity, and keeps changedToPortrait from leaving full screen.
        return mLockPortraitListener;
    }

    private void hideSystemUI() {
        // These flags request immersive sticky full screen, hiding the status and navigation bars
        // while keeping the layout stable.
        setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE
                | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_FULLSCREEN
                | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void onResume() {
        // With the lock on, the screen mode is first synced to the device's actual orientation,
        // then the watchdog restarts and playback resumes under the network rule.
        if (mIsFullScreenLocked) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                changeScreenMode(AliyunScreenMode.Small, false);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeScreenMode(AliyunScreenMode.Full, false);
            }
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.startWatch();
        }
        resumePlayerState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // In full screen, any key other than home and volume leaves full screen through
        // changedToPortrait and is reported as not handled. Under the lock, other non-home keys
        // are also reported as not handled; every remaining key counts as handled.
        if (mCurrentScreenMode == AliyunScreenMode.Full
                && keyCode != KeyEvent.KEYCODE_HOME
                && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            changedToPortrait(true);
            return false;
        }
        if (mIsFullScreenLocked && keyCode != KeyEvent.KEYCODE_HOME) {
            return false;
        }
        return true;
    }

    /**
     * Lifecycle onStop: stops orientation watching and pauses playback
     */
    public void onStop() {
        // The load-end handler also calls this method, so a buffered load can pause playback after
        // a pause was armed.
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.stopWatch();
        }
        savePlayerState();
    }


    public void onDestroy() {
        // stop runs before release while the player still exists; the child view fields are nulled
        // afterwards, so later calls that check them for null do nothing.
        stop();
        if (mAliPlayer != null) {
            mAliPlayer.release();
            mAliPlayer = null;
        }

        mSurfaceView = null;
        mControllerView = null;
        mTipsView = null;
        mAliMediaInfo = null;
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.destroy();
        }

        mOrientationWatchDog = null;
        if (hasLoadEnd != null) {
            hasLoadEnd.clear();
        }

    }

    public void setPlayerType(String playType) {
        // A null or empty value keeps the previous type, which starts as vidsts; the type drives
        // isLocalSource and isUrlSource.
        if (!TextUtils.isEmpty(playType)) {
            mPlayerType = playType;
        }
    }

    /**
     * Forwards watchdog turns to the player's private handlers and drops them once the view has
     * been garbage collected.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {

        private WeakReference<SimpleVideoPlayer> playerViewWeakReference;

        public InnerOrientationListener(SimpleVideoPlayer playerView) {
            playerViewWeakReference = new WeakReference<>(playerView);
        }

        @Override
        public void changedToLandForwardScape(boolean fromPort) {
            SimpleVideoPlayer playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToLandForwardScape(fromPort);
            }
        }

        @Override
        public void changedToLandReverseScape(boolean fromPort) {
            SimpleVideoPlayer playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToLandReverseScape(fromPort);
            }
        }

        @Override
        public void changedToPortrait(boolean fromLand) {
            SimpleVideoPlayer playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToPortrait(fromLand);
            }
        }
    }

    /**
     * Message 0 arms a pause, and the next message 1, sent from onLoadingEnd, calls onStop on the
     * view and disarms it. Message 1 without a prior 0 does nothing.
     */
    private static class VodPlayerLoadEndHandler extends Handler {
        private WeakReference<SimpleVideoPlayer> weakReference;
        /**
         * Holds the armed state between messages; it lives on the handler, so it is not cleared by
         * stop() or reset().
         */
        private boolean intentPause;

        public VodPlayerLoadEndHandler(SimpleVideoPlayer aliyunVodPlayerView) {
            weakReference = new WeakReference<>(aliyunVodPlayerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                intentPause = true;
            }
            if (msg.what == 1) {
                SimpleVideoPlayer aliyunVodPlayerView = weakReference.get();
                if (aliyunVodPlayerView != null && intentPause) {
                    aliyunVodPlayerView.onStop();
                    intentPause = false;
                }
            }
        }
    }


    /**
     * 播放监听
     */
    public interface OnPlayerListener extends IPlayer.OnPreparedListener,
            IPlayer.OnInfoListener,
            IPlayer.OnRenderingStartListener,
            IPlayer.OnCompletionListener,
            IPlayer.OnSeekCompleteListener,
            IPlayer.OnErrorListener {

        /**
         * 短视频自动播放中
         */
        void onVideoAutoPlay();

        /**
         * 播放停止后
         */
        void onVideoStopped();

        /**
         * 进度发生变化回调，返回true则拦截后续处理
         */
        boolean onVideoPositionChanged(long position, long duration, boolean inSeek);
    }

    /**
     * 控制状态监听
     */
    public interface OnControlListener extends OnChangeQualityListener {

        /**
         * 发生鉴权超时错误
         */
        void onTimeExpiredError();

        /**
         * 开始seek时
         */
        void onSeekStart(int progress);

        /**
         * 点击播放按钮
         */
        void onClickVideoPlay(int playerState);

        /**
         * 点击全屏模式改变
         */
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }


}
