/*
 * Shows videos as a vertical, page-at-a-time list in which one shared player container, holding a
 * TextureView and a danmaku overlay, is moved into the holder of whichever page is selected.
 * AliListPlayer keeps its own source list keyed by video id, which refreshData and addMoreData
 * rebuild or extend in step with the adapter's list. Page callbacks from PagerLayoutManager drive
 * playback: releasing the playing page stops it, and selecting a page attaches the container and
 * moves the player to that source. Paging asks the listener for more data when fewer than five
 * items remain past the current one. setVideoListPlayerAdapter has to be called before any data or
 * page callback, because those paths read the adapter without a null check.
 */
package com.company.business.video.ui.player.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.company.business.video.R;
import com.company.business.video.api.OnTimeExpiredErrorListener;
import com.company.business.video.api.RecyclerViewEmptySupport;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoQuality;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.api.VideoSourceType;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.company.business.video.ui.player.danmaku.UIVideoDanmaku;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 视频列表播放view，包含分页的RecyclerView
 * 分页列表播放，加载和播放逻辑
 * AliListPlayer 作为核心播放引擎
 */

public class UIVideoListPlayerView extends FrameLayout {
    private final static String TAG = UIVideoListPlayerView.class.getSimpleName();
    /**
     * Set by pausePlay and cleared by resumePlay and onPlayPosition; onPrepared reads it so a
     * video that finishes preparing while the user has paused does not start by itself.
     */
    private boolean isPause = false;
    /**
     * Starts as true, so onPrepared starts nothing until setOnBackground(false) has been called at
     * least once.
     */
    private boolean isOnBackground = true;  // 当前页面切换到后台

    /**
     * Guards against a second load-more request while one is in flight; refreshData, addMoreData
     * and loadFailure clear it.
     */
    private boolean isLoadingData;  // 数据加载状态

    /**
     * Set by addMoreData when a page comes back with fewer than 10 items, which stops further
     * load-more requests and enables the last-video toast.
     */
    private boolean isEnd;
    private SwipeRefreshLayout mRefreshView;
    private RecyclerViewEmptySupport mRecyclerView;
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private PagerLayoutManager mPagerLayoutManager;
    private OnRefreshDataListener onRefreshDataListener;
    private OnVideoItemPlayedListener onVideoItemPlayedListener;
    /**
     * 重要，viewpager列表播放器
     */
    private AliListPlayer mVideoListPlayer;
    /**
     * Compared with a newly selected position in onPlayPosition to pick moveToNext, moveToPrev or
     * moveTo, so it must still hold the old position while that call runs.
     */
    private int mCurrentPosition;     //当前播放的位置
    private UIVideoListPlayerAdapter mVideoListPlayerAdapter;
    /**
     * With 20 items and position 16 selected, 20 - 16 = 4 is below 5, so loadMore runs; at
     * position 15 the difference is 5 and nothing is requested.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 5;//剩余条数少于该值时加载更多
    /**
     * Lets onPageSelected replay a page that is selected again after onPageRelease stopped it; -1
     * means no stopped page is pending.
     */
    private int mLastStopPosition = -1;//记录最后一次stop时的位置
    private IPlayer.OnLoadingStatusListener mLoadingListener;
    private OnTimeExpiredErrorListener mTimeExpiredErrorListener;
    private GestureDetector mGestureDetector;  // 点击区域探测器
    private long mVideoDuration;  //总时长
    /**
     * Updated from the player's CurrentPosition info events and used as the start time for
     * danmaku.
     */
    private long mVideoCurrentTime;  //当前时长
    private boolean danmakuStatus;
    private UIVideoDanmaku mUIDanmakuView;
    private TextureView mVideoTextureView;
    private Surface mSurface;
    private View mPlayerContainer;
    private ImageView ivVideoPlay;
    // 播放进度接近结尾，即将循环重播
    private boolean willRepeatPlay;
    private Context mContext;


    public UIVideoListPlayerView(Context context) {
        super(context);
        mContext = context;
        // 播放器，绘制surface，弹幕，
        ensureVideoListPlayer(context);
        // ui 初始刷新
        initView(context);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener _dataLoadCallBack) {
        onRefreshDataListener = _dataLoadCallBack;
    }

    public void setOnVideoItemPlayedListener(OnVideoItemPlayedListener dataLoadCallBack) {
        onVideoItemPlayedListener = dataLoadCallBack;
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener loadingListener) {
        mLoadingListener = loadingListener;
    }

    public void setTimeExpiredErrorListener(OnTimeExpiredErrorListener timeExpiredErrorListener) {
        mTimeExpiredErrorListener = timeExpiredErrorListener;
    }

    private void initView(Context context) {
        // Passing this with attachToRoot true adds the layout as a child of this view and returns
        // this view, so the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_video_list_player, this, true);
        mRefreshView = view.findViewById(R.id.video_refresh_view);
        mRefreshView.setColorSchemeColors(Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) {
                    // The loading flag is only raised when a listener exists to clear it through
                    // refreshData or loadFailure.
                    isLoadingData = true;
                    onRefreshDataListener.onRefresh();
                }
            }
        });

        // recyclerview 初始化
        mRecyclerView = view.findViewById(R.id.rv_video_list_player);
        View emptyView = view.findViewById(R.id.ll_video_empty_view);
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setHasFixedSize(true);
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 50 spare holders of view type 0.
        mRecycledViewPool.setMaxRecycledViews(0, 50);
        mRecyclerView.setRecycledViewPool(mRecycledViewPool);
        // PagerLayoutManager reports onInitComplete, onPageRelease and onPageSelected; the
        // listener below turns those into stop and play calls on the list player.
        mPagerLayoutManager = new PagerLayoutManager(context);
        // prefetch 预取
        mPagerLayoutManager.setItemPrefetchEnabled(true);
        mRecyclerView.setLayoutManager(mPagerLayoutManager);
        // VIEWPAGER 切换回调，实现 滑动开始和结束
        mPagerLayoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete mCurrentPosition= " + mCurrentPosition);
                int firstVisibleItemPosition = mPagerLayoutManager.findFirstVisibleItemPosition();
                // If nothing is visible yet, the position already stored (for example by
                // refreshData with a position) is kept.
                if (firstVisibleItemPosition != -1) {
                    mCurrentPosition = firstVisibleItemPosition;
                }
                int totalCount = mVideoListPlayerAdapter.getItemCount();

                // When firstVisibleItemPosition is -1 the difference is totalCount + 1, so a list
                // with fewer than four items still asks for more.
                if ((totalCount - firstVisibleItemPosition) < DEFAULT_PRELOAD_NUMBER) {
                    if (!isLoadingData && !isEnd) {
                        isLoadingData = true;
                        loadMore();
                    }
                }
                onPlayPosition(mCurrentPosition);
                // Clearing the stop marker means a later selection of the same page is skipped
                // until a release happens.
                mLastStopPosition = -1;
                Log.e(TAG, "onInitComplete mCurrentPosition= " + mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that is actually playing is stopped; releasing a neighbour that
                // never played leaves the player alone.
                if (mCurrentPosition == position) {
                    mLastStopPosition = position;
                    stopPlay();
                    UIVideoListPlayerAdapter.VideoPlayerHolder holder = (UIVideoListPlayerAdapter.VideoPlayerHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.onPageRelease();
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                // Skips a repeat selection of the page already playing, but not one that was
                // released and then selected again.
                if (mCurrentPosition == position && mLastStopPosition != position) {
                    return;
                }

                int totalCount = mVideoListPlayerAdapter.getItemCount();
                if ((totalCount - position) < DEFAULT_PRELOAD_NUMBER) {
                    if (!isLoadingData && !isEnd) {
                        isLoadingData = true;
                        loadMore();
                    }
                }

                // With 10 items and isEnd set, selecting position 9 shows the last-video toast.
                if (totalCount == position + 1 && isEnd) {
                    Toast.makeText(getContext(), R.string.alivc_little_play_tip_last_video,
                            Toast.LENGTH_SHORT).show();
                }

                // onPlayPosition runs before mCurrentPosition is updated because it compares
                // against the previous position.
                onPlayPosition(position);
                mCurrentPosition = position;

            }

        });
    }

    /**
     * 创建播放器实例，surface redraw，
     * 设置事件回调， onPrepared onRenderingStart onLoadingStatusListener onError onInfo
     */
    private void ensureVideoListPlayer(Context context) {
        // Inflated without a parent; onPlayPosition later inserts it into the selected holder and
        // stopPlay removes it.
        mPlayerContainer = View.inflate(context, R.layout.layout_player_view, null);
        mVideoTextureView = mPlayerContainer.findViewById(R.id.video_texture_view);
        mUIDanmakuView = mPlayerContainer.findViewById(R.id.video_danmaku_view);
        mUIDanmakuView.initParams(UIVideoAgent.getInstance().getUId(),false);
        //播放显示/暂停
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector receive the rest of the gesture,
                // which it needs in order to report a confirmed single tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps are ignored unless this view and all its ancestors are visible.
                if (isShown()) {
                    onPauseClick();
                }
                return true;
            }
        });

        mPlayerContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        mVideoTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // A new Surface is created each time the container is attached and a texture
                // becomes available; this is how the player gets its output back after stopPlay
                // cleared it.
                Surface playerSurface = new Surface(surface);
                mSurface = playerSurface;
                if (mVideoListPlayer != null) {
                    mVideoListPlayer.setSurface(playerSurface);
                    mVideoListPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (mVideoListPlayer != null) {
                    mVideoListPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player is detached before the Surface is released so it stops drawing into a
                // released surface.
                if (null != mVideoListPlayer) {
                    mVideoListPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true tells TextureView that the SurfaceTexture may be released now.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        // 创建列表播放器
        mVideoListPlayer = AliPlayerFactory.createAliListPlayer(context);
        mVideoListPlayer.enableLog(true);

        // 设置播放器参数
        PlayerConfig playerConfig = mVideoListPlayer.getConfig();
        // 停止时清空画面
        playerConfig.mClearFrameWhenStop = true;
        mVideoListPlayer.setConfig(playerConfig);
        mVideoListPlayer.enableLog(true);
        mVideoListPlayer.setLoop(true);
        // Auto play is off, so onPrepared decides whether to start based on the pause and
        // background flags.
        mVideoListPlayer.setAutoPlay(false);
        mVideoListPlayer.setDefinition(VideoQuality.PLAY.getValue());
        mVideoListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // 准备完成回调
        mVideoListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Duration is stored here for the near-end check in the info listener.
                mVideoDuration = mVideoListPlayer.getDuration();
                MediaInfo mediaInfo = mVideoListPlayer.getMediaInfo();
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                for (TrackInfo info : trackInfos) {
                    //获取默认画质(标清)的信息
                    if (info.getVodDefinition().equals(VideoQuality.DEFAULT.getValue())) {
                    }
                    //根据高和宽判断出视频是竖版视频还是横版
                    if (info.getType() == TrackInfo.Type.TYPE_VOD) {
                        // Only the first VOD track is used. A 720x1280 portrait video gives
                        // 0.5625, which is not above 0.75, so it fills the view and is cropped; a
                        // 1920x1080 video gives about 1.78 and is fitted with borders.
                        float info_scale = (float) info.getVideoWidth() / info.getVideoHeight();
                        mVideoListPlayer.setScaleMode(info_scale > 0.75 ? IPlayer.ScaleMode.SCALE_ASPECT_FIT : IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                        break;
                    }
                }
                if (!isPause && !isOnBackground) {
                    mVideoListPlayer.start();
                }
            }
        });

        //首帧显示回调
        mVideoListPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Hides the cover image of the playing page only once the first frame is on
                // screen, so the page never goes blank while loading.
                UIVideoListPlayerAdapter.VideoPlayerHolder viewHolder = (UIVideoListPlayerAdapter.VideoPlayerHolder) mRecyclerView.findViewHolderForLayoutPosition(mCurrentPosition);
                if (viewHolder != null) {
                    viewHolder.getVideoCoverView().setVisibility(View.GONE);
                }
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingEnd();
                }
            }
        });

        mVideoListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {

            @Override
            public void onLoadingBegin() {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingBegin();
                }

            }

            @Override
            public void onLoadingEnd() {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingEnd();
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingProgress(i, v);
                }

            }
        });

        mVideoListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // An expired token goes to the listener so it can renew credentials; if no
                // listener is set, the expired error is shown as a toast like any other error.
                if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED && mTimeExpiredErrorListener != null) {
                    mTimeExpiredErrorListener.onTimeExpiredError();
                    Log.i(TAG, "刷新鉴权");
                } else {
                    ToastUtils.show(getContext(), errorInfo.getMsg());
                }
            }
        });

        mVideoListPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                //循环播放
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    mVideoCurrentTime = infoBean.getExtraValue();
                    if (danmakuStatus && willRepeatPlay && mVideoCurrentTime == 0 && mUIDanmakuView != null) {
                        mUIDanmakuView.seekTo(0);
                    }
                    // With a duration of 10000, every report from 9500 on sets the flag, and any
                    // earlier report clears it again.
                    willRepeatPlay = mVideoCurrentTime >= (mVideoDuration - 500);
                }
            }
        });
    }

    private void stopPlay() {
        // The container is removed only when its parent is a FrameLayout, the same check
        // onPlayPosition uses.
        ViewParent viewParent = mPlayerContainer.getParent();
        if (viewParent != null && viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(mPlayerContainer);
        }
        mVideoListPlayer.stop();
        mVideoListPlayer.setSurface(null);
        mUIDanmakuView.stop();
        // Clears the old video's danmaku so none of it carries over to the next page.
        mUIDanmakuView.setDanmaku(0, Collections.<DanmakuData>emptyList());
    }

    /**
     * 滑动结束开始播放
     */
    private void onPlayPosition(int position) {
        // Positions outside the adapter's list are ignored, which covers -1 from an empty refresh.
        if (position < 0 || position >= mVideoListPlayerAdapter.getVideoData().size()) {
            return;
        }
        VideoSourceData videoData = mVideoListPlayerAdapter.getVideoData().get(position);
        isPause = false;
        UIVideoListPlayerAdapter.VideoPlayerHolder holder = (UIVideoListPlayerAdapter.VideoPlayerHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            // The play icon of this holder is kept so that pausePlay and resumePlay can toggle it
            // later.
            ivVideoPlay = holder.getVideoPlayView();
            ivVideoPlay.setVisibility(View.GONE);
        }
        ViewParent viewParent = mPlayerContainer.getParent();
        if (viewParent != null && viewParent instanceof FrameLayout) {
            ((ViewGroup) viewParent).removeView(mPlayerContainer);
        }
        //将播放器关联到对象视图上
        if (holder != null) {
            // Index 0 puts the player beneath the holder's other children, such as the cover,
            // which onRenderingStart hides. If the holder is not laid out yet, the player still
            // switches source but has no view to draw into.
            holder.getVideoContainer().addView(mPlayerContainer, 0);
        }

        // 根据数据源类型切换播放
        if (videoData.getSourceType() == VideoSourceType.TYPE_STS) {
            VidSts vidSource = videoData.getVidStsSource();
            StsInfo stsInfo = new StsInfo();
            stsInfo.setAccessKeyId(vidSource.getAccessKeyId());
            stsInfo.setAccessKeySecret(vidSource.getAccessKeySecret());
            stsInfo.setSecurityToken(vidSource.getSecurityToken());
            stsInfo.setRegion(vidSource.getRegion());
            // From current position 3, selecting 4 moves to the next source and selecting 2 moves
            // to the previous one; selecting 7 jumps by video id. Each move passes fresh STS
            // credentials.
            if (position - mCurrentPosition == 1) {
                mVideoListPlayer.moveToNext(stsInfo);
            } else if (position - mCurrentPosition == -1) {
                mVideoListPlayer.moveToPrev(stsInfo);
            } else {
                mVideoListPlayer.moveTo(videoData.getVideoId(), stsInfo);
            }
        } else if (videoData.getSourceType() == VideoSourceType.TYPE_URL) {
            if (position - mCurrentPosition == 1) {
                mVideoListPlayer.moveToNext();
            } else if (position - mCurrentPosition == -1) {
                mVideoListPlayer.moveToPrev();
            } else {
                mVideoListPlayer.moveTo(videoData.getVideoId());
            }
        } else if (videoData.getSourceType() == VideoSourceType.TYPE_LIVE) {
            UrlSource urlSource = videoData.getUrlSource();
            mVideoListPlayer.setDataSource(urlSource);
            mVideoListPlayer.prepare();
        }
        if (onVideoItemPlayedListener != null) {
            onVideoItemPlayedListener.onVideoItemPlayed(videoData);
        }


    }

    private void loadMore() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }

    /**
     * 刷新数据，重新添加到list player中
     *
     * @param videoDatas 视频列表
     */
    public void refreshData(List<VideoSourceData> videoDatas) {
        // Removes hidden items from the caller's list in place, so the player's list and the
        // adapter end up with the same entries in the same order.
        clearNotShowVideo(videoDatas);
        if (mRefreshView != null && mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
        if (mVideoListPlayer != null) {
            // The player's source list is rebuilt from scratch; each entry's key is the video id
            // that the move calls and removeSource use later.
            mVideoListPlayer.clear();
            for (VideoSourceData videoData : videoDatas) {
                if (videoData.getSourceType() == VideoSourceType.TYPE_STS) {
                    mVideoListPlayer.addVid(videoData.getVidStsSource().getVid(), videoData.getVideoId());
                } else if (videoData.getSourceType() == VideoSourceType.TYPE_URL) {
                    String url = videoData.getUrlSource().getUri();
                    String uuid = videoData.getVideoId();
                    mVideoListPlayer.addUrl(url, uuid);
                }
            }
        }
        isEnd = false;
        isLoadingData = false;
        mVideoListPlayerAdapter.setNewVideoData(videoDatas);
    }

    /**
     * 刷新数据
     *
     * @param videoDatas             视频列表
     * @param notShowCurrentPosition 当前位置
     */
    public void refreshData(List<VideoSourceData> videoDatas, int notShowCurrentPosition) {
        int videoDatasSize = videoDatas.size();

        if (notShowCurrentPosition < 0) {
            notShowCurrentPosition = 0;
        }

        // A position past the end is clamped to the last index; an empty list gives -1 here.
        if (videoDatasSize <= notShowCurrentPosition) {
            notShowCurrentPosition = videoDatasSize - 1;
        }
        int index = 0;
        // Hidden items before the requested position are counted now, before refreshData removes
        // them. With six items where 1 and 3 are hidden, a request for 4 counts 2 and becomes
        // position 2.
        for (int i = 0; i < videoDatasSize; i++) {
            if (i < notShowCurrentPosition) {
                VideoSourceData model = videoDatas.get(i);
                if (model.getSourceType() == VideoSourceType.TYPE_ERROR_NOT_SHOW) {
                    index++;
                }
            }
        }
        mCurrentPosition = notShowCurrentPosition - index;
        refreshData(videoDatas);
        mRecyclerView.scrollToPosition(mCurrentPosition);
    }

    /**
     * 清除集合中不显示得数据
     */
    private void clearNotShowVideo(List<VideoSourceData> addVid) {
        // An iterator is used so items can be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<VideoSourceData> iterator = addVid.iterator();
        while (iterator.hasNext()) {
            VideoSourceData item = iterator.next();
            if (item.getSourceType() == VideoSourceType.TYPE_ERROR_NOT_SHOW) {
                iterator.remove();
            }
        }
    }

    public void addMoreData(List<VideoSourceData> data) {
        // A page of 10 or more items is taken to mean more may follow; a smaller page, or null,
        // marks the end.
        if (data != null && data.size() >= 10) {
            isEnd = false;
        } else {
            isEnd = true;
        }
        if (data != null) {
            clearNotShowVideo(data);
        }
        isLoadingData = false;
        if (mVideoListPlayerAdapter != null && data != null) {
            // Items are appended to the adapter and to the player in the same order and with the
            // same video ids, so positions in both stay aligned.
            mVideoListPlayerAdapter.addMoreVideoData(data);
        }

        // 播放实体
        if (mVideoListPlayer != null && data != null) {
            for (VideoSourceData videoData : data) {
                if (videoData.getSourceType() == VideoSourceType.TYPE_STS) {
                    mVideoListPlayer.addVid(videoData.getVidStsSource().getVid(), videoData.getVideoId());
                } else if (videoData.getSourceType() == VideoSourceType.TYPE_URL) {
                    mVideoListPlayer.addUrl(videoData.getUrlSource().getUri(), videoData.getVideoId());
                }
            }
        }
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the danmaku view, the player and the pool when the view leaves the window.
        if (mUIDanmakuView != null) {
            mUIDanmakuView.release();
            mUIDanmakuView = null;
        }
        if (mVideoListPlayer != null) {
            mVideoListPlayer.release();
        }
        if (mRecycledViewPool != null) {
            mRecycledViewPool.clear();
            mRecycledViewPool = null;
        }
    }

    private void pausePlay() {
        isPause = true;
        if (ivVideoPlay != null) {
            ivVideoPlay.setVisibility(View.VISIBLE);
        }
        mVideoListPlayer.pause();
        // The danmaku is paused together with the video so its timeline stays in step.
        if (mUIDanmakuView != null) {
            mUIDanmakuView.pause();
        }
    }

    private void resumePlay() {
        isPause = false;
        if (ivVideoPlay != null) {
            ivVideoPlay.setVisibility(View.GONE);
        }
        mVideoListPlayer.start();
        // Danmaku resumes only if it is turned on, so a hidden overlay stays hidden.
        if (danmakuStatus && mUIDanmakuView != null) {
            mUIDanmakuView.resume();
        }
    }

    /**
     * Going to the background pauses, and coming back resumes, regardless of whether the user had
     * paused by tapping.
     */
    public void setOnBackground(boolean onBackground) {
        isOnBackground = onBackground;
        if (onBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    /**
     * 暂停/继续播放视频
     */
    public void onPauseClick() {
        if (isPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }


    public void setPlayerCount(int maxCount) {
        // Sets how many sources the list player preloads.
        mVideoListPlayer.setPreloadCount(maxCount);
    }

    public void setVideoListPlayerAdapter(UIVideoListPlayerAdapter videoListPlayerAdapter) {
        mVideoListPlayerAdapter = videoListPlayerAdapter;
        // Must come before any data or scrolling, since page callbacks, refreshData and the
        // removal code all read the adapter.
        mRecyclerView.setAdapter(videoListPlayerAdapter);
    }

    public void removeCurrentPlayVideo() {
        // Playback is stopped first so the player is not left on a source that is about to be
        // removed.
        stopPlay();

        int position = mCurrentPosition;
        int size = mVideoListPlayerAdapter.getVideoData().size();

        // When the last of five items (position 4) is removed, the list first scrolls to position
        // 3 so a page is still selected afterwards; a single-item list does not scroll.
        if (position == (size - 1)) {
            if (mVideoListPlayerAdapter.getVideoData().size() >= 2) {
                mRecyclerView.scrollToPosition(position - 1);
            }
        }
        // The source is removed from the player by video id before the adapter entry is dropped,
        // while the entry can still be read.
        mVideoListPlayer.removeSource(mVideoListPlayerAdapter.getVideoData().get(position).getVideoId());
        mVideoListPlayerAdapter.getVideoData().remove(position);
        mVideoListPlayerAdapter.notifyDataSetChanged();
    }

    // 请求失败，刷新控件展示
    public void loadFailure() {
        // Clears the loading flag so that a later page change can request data again.
        isLoadingData = false;
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
    }

    /**
     * 获取当前播放的uid
     */
    public String getCurrentUid() {
        // Returns an empty string when no player exists.
        String uid = "";
        if (mVideoListPlayer != null) {
            uid = mVideoListPlayer.getCurrentUid();
        }
        return uid;
    }

    public void moveTo(String uid, StsInfo info) {
        if (mVideoListPlayer != null) {
            // Moves only the player; mCurrentPosition and the attached container do not change.
            mVideoListPlayer.moveTo(uid, info);
        }
    }

    /**
     * 获取当前播放的Position
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 获取当前播放的ViewHolder
     *
     * @return ViewHolder
     */
    public UIVideoListPlayerAdapter.VideoPlayerHolder findViewHolderForLayoutCurrent() {
        // Returns null when the current page is not laid out.
        return (UIVideoListPlayerAdapter.VideoPlayerHolder) findViewHolderForLayoutPosition(mCurrentPosition);
    }

    /**
     * 获取适配器对应的ViewHolder
     */
    public RecyclerView.ViewHolder findViewHolderForLayoutPosition(int position) {
        return mRecyclerView.findViewHolderForLayoutPosition(position);
    }


    /**
     * 切换当前播放视频弹幕状态
     *
     * @param status 是否显示弹幕
     */
    public void changeVideoDanmakuStatus(boolean status) {
        danmakuStatus = status;
        if (mUIDanmakuView == null) {
            return;
        }
        if (status) {
            // Turning danmaku on restarts it from the last reported playback time; turning it off
            // clears it with a null list.
            mUIDanmakuView.resumeDanmaku(mVideoCurrentTime);
        } else {
            mUIDanmakuView.setDanmaku(0, null);
        }
    }

    /**
     * 添加当前文字弹幕
     *
     * @param content 弹幕内容
     * @return 当前播放时间
     */
    public long addVideoDanmaku(String content) {
        // Adding text turns danmaku on. The returned time is the last value reported by the
        // player, not a fresh query.
        danmakuStatus = true;
        if (mUIDanmakuView != null) {
            mUIDanmakuView.addTextDanmaku(content, false);
        }
        return mVideoCurrentTime;
    }

    /**
     * 设置弹幕数据，仅当视频是当前播放的视频时生效
     *
     * @param danmakuInfo 弹幕所属视频
     * @param data        弹幕列表
     */
    public void prepareVideoDanmaku(VideoSourceData danmakuInfo, List<DanmakuData> data) {
        // The flag is raised even when the data is not applied below.
        danmakuStatus = true;
        if (mUIDanmakuView == null) {
            return;
        }
        List<VideoSourceData> videoList = mVideoListPlayerAdapter.getVideoData();
        if (videoList == null || mCurrentPosition >= videoList.size()) {
            return;
        }
        // Danmaku data is applied only when the item's id matches the video at the current
        // position, so late data for a page that has already been left is dropped.
        if (danmakuInfo.getId() == videoList.get(mCurrentPosition).getId()) {
            //设置到弹幕控件中
            mUIDanmakuView.setDanmaku(mVideoCurrentTime, data);
        }
    }

    /**
     * 切换到某个视频item并开始播放时的回调接口
     */
    public interface OnVideoItemPlayedListener {
        /**
         * Called from onPlayPosition after the player has been pointed at the item.
         */
        void onVideoItemPlayed(VideoSourceData videoSourceData);
    }

    /**
     * 加载更多数据，刷新加载接口
     */
    public interface OnRefreshDataListener {
        /**
         * onLoadMore is called when the list gets close to its end; the host must answer with
         * addMoreData or loadFailure to clear the loading flag.
         */
        void onLoadMore();

        /**
         * Called by pull-to-refresh; the host is expected to answer with refreshData or
         * loadFailure to stop the spinner.
         */
        void onRefresh();
    }


}
