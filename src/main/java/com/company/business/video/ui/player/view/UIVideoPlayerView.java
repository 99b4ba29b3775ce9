/*
 * Hosts a paged, full-screen video list with a thin loading bar along its bottom edge. It passes
 * the list's refresh, load-more, item-played and credential-expiry events on to listeners set by
 * the host. It handles the share, collect, like, comment and follow actions of each item by
 * posting to the server and then updating the adapter's data and the visible holder. It can
 * download the current video through a downloader created on first use. The downloader picks a
 * track, shows a progress dialog and publishes the finished file to the device media library. The
 * host must forward its onResume, onPause, onStop and onDestroy calls so that background state,
 * the loading bar and the downloader are kept in step.
 */
package com.company.business.video.ui.player.view;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.company.business.video.OnStsInfoExpiredListener;
import com.company.business.video.R;
import com.company.business.video.api.OnTimeExpiredErrorListener;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.UIVideoConstant;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.api.sts.StsTokenData;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.company.business.video.widget.VideoCommentsDialog;
import com.company.business.video.widget.VideoShareDialog;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装视频播放组件
 */
public class UIVideoPlayerView extends FrameLayout implements UIVideoListPlayerAdapter.OnVideoItemListener {
    private static final String TAG = "UIVideoPlayerView";
    private UILoadingView mLoadingView;
    private UIVideoListPlayerView mVideoListView;
    private UIVideoListPlayerAdapter mVideoAdapter;
    /**
     * Set by the host at any time; the wrappers registered in init read this field only when an
     * event arrives, and a null value drops the event.
     */
    private UIVideoListPlayerView.OnRefreshDataListener onRefreshDataListener;
    private UIVideoListPlayerView.OnVideoItemPlayedListener onVideoItemPlayedListener;

    /**
     * Built once on the first showDownloadDialog and reused for every later download; mTvProgress
     * and mProgressBar live inside it and stay null until then.
     */
    private Dialog mDownloadDialog;
    private TextView mTvProgress;
    private CircleProgressBar mProgressBar;
    /**
     * Kept in a field so that the downloader callbacks can reach it; onDestroy sets it to null,
     * and the completion callback checks for that before publishing the file.
     */
    private Context context;
    /**
     * Null until the first startDownloadVideo; onDestroy releases it and sets it back to null.
     */
    private AliMediaDownloader mDownloadManager;
    /**
     * Told when the list view reports a time-expired playback error; refreshStsInfo takes the new
     * token once the host has one.
     */
    private OnStsInfoExpiredListener mStsInfoExpiredListener;

    public UIVideoPlayerView(Context context) {
        this(context, null);
    }

    public UIVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    // 初始化View
    private void init(Context context) {
        // 加载View
        mLoadingView = new UILoadingView(context);
        // The height of 5 is in raw pixels, while the 4 bottom margin is converted from dp, so the
        // bar keeps the same pixel thickness on every density.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
        params.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4f));
        params.gravity = Gravity.BOTTOM;
        addView(mLoadingView, params);

        mVideoListView = new UIVideoListPlayerView(context);
        mVideoAdapter = new UIVideoListPlayerAdapter(context);
        mVideoAdapter.setVideoItemListener(this);
        mVideoListView.setVideoListPlayerAdapter(mVideoAdapter);
        mVideoListView.setPlayerCount(1);
        // Every list view callback is wired once, here, to a small forwarder, so the host's
        // listeners can be replaced later without touching the list view.
        mVideoListView.setOnVideoItemPlayedListener(new UIVideoListPlayerView.OnVideoItemPlayedListener() {
            @Override
            public void onVideoItemPlayed(VideoSourceData video) {
                if(onVideoItemPlayedListener != null) {
                    onVideoItemPlayedListener.onVideoItemPlayed(video);
                }
            }
        });
        mVideoListView.setOnRefreshDataListener(new UIVideoListPlayerView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                if(onRefreshDataListener != null) {
                    onRefreshDataListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if(onRefreshDataListener != null) {
                    onRefreshDataListener.onLoadMore();
                }
            }
        });
        // Player buffering drives the bottom bar: it starts at loading begin and stops at loading
        // end; the percent and kbps values are ignored.
        mVideoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });

        mVideoListView.setTimeExpiredErrorListener(new OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                if(mStsInfoExpiredListener != null) {
                    mStsInfoExpiredListener.onTimeExpired();
                }
            }
        });

        addView(mVideoListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置STS过期监听器，以刷新STS
     */
    public void setOnStsInfoExpiredListener(OnStsInfoExpiredListener mTimeExpiredErrorListener) {
        this.mStsInfoExpiredListener = mTimeExpiredErrorListener;
    }

    /**
     * Creates the downloader and registers its callbacks before the save directory is set. The
     * flow after prepare is: onPrepared picks a track, starts the download and shows the dialog;
     * progress callbacks fill the dialog; completion publishes the file; error closes the dialog
     * and shows the message.
     */
    private void initDownloadManager() {
        mDownloadManager = AliDownloaderFactory.create(context);
        mDownloadManager.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                List<TrackInfo> mTrackInfo = mediaInfo.getTrackInfos();
                // With no tracks nothing is selected or started; dismissDownloadProgress is still
                // safe here because it does nothing while the dialog has not been built.
                if (mTrackInfo == null || mTrackInfo.size() == 0) {
                    Toast.makeText(context, getResources().getString(R.string.alivc_little_play_tip_resource_none), Toast.LENGTH_SHORT).show();
                    dismissDownloadProgress();
                    return;
                }
                //选择要下载的分辨率
                mDownloadManager.selectItem(pickDownloadQualityMedia(mTrackInfo));

                // start runs only after selectItem, so only the chosen track is downloaded; the
                // dialog is shown afterwards and creates the views that the progress callback
                // writes to.
                mDownloadManager.start();

                showDownloadDialog();
            }
        });

        mDownloadManager.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onProcessingProgress(int i) {
                Log.d(TAG, "onProcessingProgress:" + i);
            }

            @Override
            public void onDownloadingProgress(int i) {
                Log.d(TAG, "onDownloadingProgress:" + i);
                // The value is shown as a whole percent, so 42 appears as "42%" and sets the
                // circular bar to 42.
                mTvProgress.setText(i + "%");
                mProgressBar.setProgress(i);
            }
        });

        mDownloadManager.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.d(TAG, "onCompletion");
                // After onDestroy the context is null, so both publishing and the dialog reset are
                // skipped; the toast below still runs.
                if (context != null) {
                    // On Android 10 and later the file is copied into MediaStore as a new entry.
                    // On older versions the media scanner indexes the downloaded file where it
                    // lies, and its completion callback does nothing.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveVideoToMediaStore(context, mDownloadManager.getFilePath());
                    }else {
                        MediaScannerConnection.scanFile(context, new String[]{mDownloadManager.getFilePath()}, new String[]{"video/*"},
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                    }
                    dismissDownloadProgress();
                }
                Toast.makeText(context, getResources().getString(R.string.alivc_little_play_tip_downloaded), Toast.LENGTH_SHORT).show();
            }
        });

        mDownloadManager.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                dismissDownloadProgress();
                Toast.makeText(context, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onError" + mDownloadManager.getFilePath() + errorInfo.getMsg());
            }
        });

        // The folder path is built by joining two strings. mkdir creates only the last segment, so
        // this relies on the parent directory already existing.
        File file = new File(Constants.SDCardConstants.getDir(getContext())+ UIVideoConstant.DIR_DOWNLOAD);
        if(!file.exists()) {
            file.mkdir();
        }
        mDownloadManager.setSaveDir(file.getAbsolutePath());
    }

    /**
     * Resets the text and bar to 0 after closing, so the next download opens at "0%". The null
     * check covers the case where no dialog has been built yet.
     */
    private void dismissDownloadProgress() {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
            mTvProgress.setText("0%");
            mProgressBar.setProgress(0);
        }
    }

    // 保存视频到公共媒体库
    public static void saveVideoToMediaStore(Context context, String fromVideoPath) {
        long start = System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        String title = start + "-little-download-video.mp4";
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, title);
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // While IS_PENDING is 1, MediaStore hides the row from other apps; the update at the end
        // sets it to 0 once the bytes are written.
        contentValues.put(MediaStore.Video.Media.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri uriToInsert = resolver.insert(collection, contentValues);
        try {
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uriToInsert, "w", null);
            BufferedInputStream bin = null;
            try {
                bin = new BufferedInputStream(new FileInputStream(fromVideoPath));
                ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(pfd);
                BufferedOutputStream bot = new BufferedOutputStream(autoCloseOutputStream);
                int read;
                byte[] buffer = new byte[2048];
                // read returns -1 at end of file, which ends the loop; each chunk of up to 2048
                // bytes is written and flushed before the next read.
                while ((read = bin.read(buffer)) >= 0) {
                    bot.write(buffer, 0, read);
                    bot.flush();
                }
                bin.close();
                bot.close();
            } catch (Throwable copyError) {
                if (bin != null) {
                    try {
                        bin.close();
                    } catch (Throwable closeError) {
                        copyError.addSuppressed(closeError);
                    }
                }
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (Throwable closeError) {
                        copyError.addSuppressed(closeError);
                    }
                }

                throw copyError;
            }

            if (pfd != null) {
                pfd.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            resolver.delete(uriToInsert, null, null);
            return;
        }

        // The same ContentValues is emptied first, so the update changes only IS_PENDING and
        // leaves the name and MIME type as inserted.
        contentValues.clear();
        contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
        resolver.update(uriToInsert, contentValues, null, null);
        Log.i(TAG, "duration : " + (System.currentTimeMillis() - start));
    }

    /**
     * Returns the index of the last track whose definition is exactly "LD", or 0 if none matches.
     * For tracks [index 0 "FD", index 1 "LD", index 2 "SD"] it returns 1; for ["FD", "SD"] it
     * returns 0.
     */
    private int pickDownloadQualityMedia(List<TrackInfo> trackInfoList) {
        int lowQuality = 0;
        for (int i = 0; i < trackInfoList.size(); i++) {
            TrackInfo trackInfo = trackInfoList.get(i);
            if ("LD".equals(trackInfo.getVodDefinition())) {
                lowQuality = trackInfo.getIndex();
            }
        }
        return lowQuality;
    }



    /**
     * 刷新视频列表
     * @param data
     */
    public void refreshVideoList(List<VideoSourceData> data) {
        // Gives the list view its own shallow copy, so later changes to the caller's list do not
        // change the displayed data; data must not be null, since addAll on null throws
        // NullPointerException. The loading bar is stopped because the data has arrived.
        List<VideoSourceData> videoList = new ArrayList<>();
        videoList.addAll(data);
        mVideoListView.refreshData(videoList);
        mLoadingView.cancle();
    }

    /**
     * 刷新视频列表
     * @param data
     */
    public void refreshVideoList(List<VideoSourceData> data, int position) {
        // Same copy-and-hand-over as the one-argument version, with position passed through to the
        // list view's refreshData.
        List<VideoSourceData> videoList = new ArrayList<>();
        videoList.addAll(data);
        mVideoListView.refreshData(videoList, position);
        mLoadingView.cancle();
    }

    /**
     * 添加数据
     * @param data
     */
    public void addMoreData(List<VideoSourceData> data) {
        // Appends a copy of the page to the list view's data and stops the loading bar, as after a
        // load-more request.
        List<VideoSourceData> videoList = new ArrayList<>();
        videoList.addAll(data);
        mVideoListView.addMoreData(videoList);
        mLoadingView.cancle();
    }

    /**
     * 设置刷新数据监听器
     * @param onRefreshDataListener
     */
    public void setOnRefreshDataListener(UIVideoListPlayerView.OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    /**
     * 设置视频(列表项)播放监听器
     * @param onVideoItemPlayedListener
     */
    public void setOnVideoItemPlayedListener(UIVideoListPlayerView.OnVideoItemPlayedListener onVideoItemPlayedListener) {
        this.onVideoItemPlayedListener = onVideoItemPlayedListener;
    }

    public void onStart() {
    }

    /**
     * Clears the list view's background flag that onPause set.
     */
    public void onResume() {
        mVideoListView.setOnBackground(false);
    }

    /**
     * Stops only the loading bar; playback state is handled by onPause and onResume.
     */
    public void onStop() {
        mLoadingView.cancle();
    }

    public void onPause() {
        mVideoListView.setOnBackground(true);
    }

    /**
     * The downloader's listeners are removed before release so that no callback reaches this view
     * afterwards. Nulling the field means a later download would build a new downloader.
     */
    public void onDestroy() {
        context = null;
        if (mDownloadManager != null) {
            mDownloadManager.setOnCompletionListener(null);
            mDownloadManager.setOnErrorListener(null);
            mDownloadManager.setOnProgressListener(null);
            mDownloadManager.setOnPreparedListener(null);
            mDownloadManager.release();
            mDownloadManager = null;
        }
    }

    /**
     * 加载数据失败
     */
    public void loadFailure() {
        // Stops the bar and lets the list view end its refresh or load-more state.
        mLoadingView.cancle();
        mVideoListView.loadFailure();
    }

    /**
     * 刷新STS信息
     */
    public void refreshStsInfo(StsTokenData data) {
        // Acts only when a current uid exists and a token was given; otherwise the call does
        // nothing. The three token fields are copied into a new StsInfo and passed, with the uid,
        // to the list view's moveTo.
        if(mVideoListView != null) {
            String currentUid = mVideoListView.getCurrentUid();
            if(!TextUtils.isEmpty(currentUid) && data != null) {
                StsInfo stsInfo = new StsInfo();
                stsInfo.setAccessKeyId(data.getAccessKeyId());
                stsInfo.setAccessKeySecret(data.getAccessKeySecret());
                stsInfo.setSecurityToken(data.getSecurityToken());
                mVideoListView.moveTo(currentUid, stsInfo);
            }
        }
    }


    /**
     * 下载显示窗口
     */
    private void showDownloadDialog() {

        // Sized to the full display width and height and pinned top-center. setCancelable(false)
        // keeps back presses from closing it, so the cancel icon is the only way to close it.
        if (mDownloadDialog == null) {
            mDownloadDialog = new Dialog(getContext(), com.aliyun.svideo.common.R.style.CustomDialogStyle);

            View view = View.inflate(context, R.layout.alivc_little_dialog_progress, null);
            mProgressBar = view.findViewById(R.id.alivc_little_progress);
            mProgressBar.setProgress(0);

            mTvProgress = view.findViewById(R.id.alivc_little_tv_progress);
            mTvProgress.setText("0%");
            View view1 = view.findViewById(R.id.alivc_little_iv_cancel_download);
            // The dialog is reset before stopping; the downloader check covers a click that comes
            // after onDestroy has cleared it.
            view1.setOnClickListener(view2 -> {
                dismissDownloadProgress();
                if (mDownloadManager != null) {
                    mDownloadManager.stop();
                }
            });
            mDownloadDialog.setCancelable(false);
            mDownloadDialog.setContentView(view);

            Window window = mDownloadDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            lp.width = d.widthPixels;
            lp.height = d.heightPixels;
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(lp);
        }
        mDownloadDialog.show();
    }

    @Override
    public void onClickShare(int position, VideoSourceData item) {
        // equals is called on the agent's user id, so that id must be non-null. isMy tells the
        // share dialog whether the current user owns this item, and a delete from that dialog goes
        // to delVideo.
        boolean isMy = UIVideoAgent.getInstance().getUserId().equals(item.getStuId());
        VideoShareDialog.showShareDialog(getContext(), item, isMy, new VideoShareDialog.ShareCallback() {
            @Override
            public void onDelVideo(VideoSourceData item) {
                delVideo(position);
            }
        });
    }

    @Override
    public void onClickCollect(int position, String id, String authorId, boolean isCollected) {
        // isCollected is the state being requested and is sent as "1" or "0". Only the success
        // callback is given here, so the local item, the toast and the agent notice all change
        // only after the server accepts the request.
        RxHttp.post("app3/article/submitCollect")
                .addParams("module", "85")
                .addParams("id", id)
                .addParams("authorId", authorId)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .addParams("like", isCollected ? "1" : "0")
                .setLoadingView(getContext(), isCollected ? "正在收藏" : "取消收藏")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        addVideoCollected(position, isCollected);
                        ToastUtils.show(getContext(), isCollected ? "收藏成功" : "取消收藏");
                        UIVideoAgent.getInstance().onVideoCollectChanged(id, isCollected);
                    }
                });
    }

    @Override
    public void onClickLike(int position, String id, String authorId, boolean isLiked) {
        // Same request shape as collecting: the new like state is sent as "1" or "0", and the
        // local count, toast and agent notice change only on success.
        RxHttp.post("app3/article/submitLike")
                .addParams("module", "85")
                .addParams("id", id)
                .addParams("authorId", authorId)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .addParams("like", isLiked ? "1" : "0")
                .setLoadingView(getContext(), isLiked ? "正在点赞" : "取消点赞")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        addVideoLiked(position, isLiked);
                        ToastUtils.show(getContext(), isLiked ? "点赞成功" : "取消点赞");
                        UIVideoAgent.getInstance().onVideoLikeChanged(id, isLiked);
                    }
                });
    }

    @Override
    public void onClickMessage(int position, VideoSourceData item, boolean showInputAction) {
        // The comments dialog calls back with a position when a comment is added, which updates
        // the count through addVideoComments.
        VideoCommentsDialog.showCommentsDialog(getContext(), showInputAction, position, item, new VideoCommentsDialog.CommentsCallback() {
            @Override
            public void addVideoComments(int position) {
                UIVideoPlayerView.this.addVideoComments(position);
            }
        });
    }

    @Override
    public void onClickFocus(int position, String id, String focusId, boolean isFocus) {
        // The followed author's id goes in the focusedId field, and the wanted follow state uses
        // the same "like" field as the other actions. On success addFocus updates every item by
        // that author.
        RxHttp.post("app3/article/submitFocus")
                .addParams("module", "85")
                .addParams("id", id)
                .addParams("focusedId", focusId)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .addParams("like", isFocus ? "1" : "0")
                .setLoadingView(getContext(), isFocus ? "正在关注" : "取消关注")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        addFocus(position, isFocus);
                        ToastUtils.show(getContext(), isFocus ? "关注成功" : "取消关注");
                        UIVideoAgent.getInstance().onVideoFollowChanged(id, isFocus);
                    }
                });
    }

    /**
     * 获取当前播放视频位置
     * @return
     */
    public int getCurrentPosition() {
        return mVideoListView.getCurrentPosition();
    }

    public VideoSourceData getCurrentVideo() {
        int currentPosition = mVideoListView.getCurrentPosition();
        // Returns null for any out-of-range position, such as -1 before any item is current.
        return currentPosition >= 0 && currentPosition < mVideoAdapter.getVideoData().size() ? mVideoAdapter.getVideoData().get(currentPosition) : null;
    }

    /**
     * 添加视频评论
     */
    public void addVideoComments(int position) {
        // The new count comes from addComments on the item at position. It is written to the
        // holder of the current layout item, not looked up by position, and without a null check,
        // so this expects a current item to be laid out.
        if(position >= 0 && position < mVideoAdapter.getVideoData().size()) {
            VideoSourceData videoData = mVideoAdapter.getVideoData().get(position);
            UIVideoListPlayerAdapter.VideoPlayerHolder holder = mVideoListView.findViewHolderForLayoutCurrent();
            holder.setComments(videoData.addComments());
        }
    }

    /**
     * 设置视频的收藏状态
     */
    private void addVideoCollected(int position, boolean isCollected) {
        // The count shown is read back from the data after setCollected, so the holder shows
        // whatever count that setter keeps.
        if(position >= 0 && position < mVideoAdapter.getVideoData().size()) {
            VideoSourceData videoData = mVideoAdapter.getVideoData().get(position);
            videoData.setCollected(isCollected);
            UIVideoListPlayerAdapter.VideoPlayerHolder holder = mVideoListView.findViewHolderForLayoutCurrent();
            holder.setCollected(isCollected, videoData.getCollect());
        }
    }

    /**
     * 设置视频的点赞状态
     */
    private void addVideoLiked(int position, boolean liked) {
        // As with collecting: the liked flag is set on the data first, and the holder then shows
        // the flag with the count read back from it.
        if(position >= 0 && position < mVideoAdapter.getVideoData().size()) {
            VideoSourceData videoData = mVideoAdapter.getVideoData().get(position);
            videoData.setLiked(liked);
            UIVideoListPlayerAdapter.VideoPlayerHolder holder = mVideoListView.findViewHolderForLayoutCurrent();
            holder.setLike(liked, videoData.getLikes());
        }
    }

    /**
     * 刷新视频关注状态
     * @param position
     * @param isFollow
     */
    public void addFocus(int position, boolean isFollow) {
        // Applies the follow state to every item with the same author as the item at position. For
        // authors [A, B, A, A] and position 2, items 0 and 3 are rebound by notifyItemChanged,
        // while item 2 is updated directly on its holder if that holder is laid out.
        List<VideoSourceData> mVideoData = mVideoAdapter.getVideoData();
        if(position < 0 || mVideoData == null || position >= mVideoData.size()) {
            return;
        }
        VideoSourceData focusData = mVideoData.get(position);
        for(int i = 0; i < mVideoData.size(); i++) {
            VideoSourceData data = mVideoData.get(i);
            if(TextUtils.equals(focusData.getStuId(), data.getStuId())) {
                data.setFocus(isFollow);
                if(position != i) {
                    mVideoAdapter.notifyItemChanged(i);
                }else {
                    RecyclerView.ViewHolder holder = mVideoListView.findViewHolderForLayoutPosition(i);
                    if(holder != null) {
                        UIVideoListPlayerAdapter.VideoPlayerHolder coreHolder = (UIVideoListPlayerAdapter.VideoPlayerHolder) holder;
                        coreHolder.setFocus(data.isFocus());
                    }
                }
            }
        }
    }

    /**
     * 刷新视频描述
     * @param data
     */
    public void onRefreshVideoDescribe(VideoSourceData data) {
        // Replaces each entry whose id matches with the new object at the same index, so list
        // order is kept. The current item's holder is updated in place with the new user image and
        // description; other matching items are rebound through the adapter.
        List<VideoSourceData> mVideoData = mVideoAdapter.getVideoData();
        for(int i = 0; i < mVideoData.size(); i++) {
            VideoSourceData sourceData = mVideoData.get(i);
            if(data.getId() == sourceData.getId()) {
                mVideoData.remove(i);
                mVideoData.add(i, data);
                if(mVideoListView.getCurrentPosition() != i) {
                    mVideoAdapter.notifyItemChanged(i);
                }else {
                    RecyclerView.ViewHolder holder = mVideoListView.findViewHolderForLayoutPosition(i);
                    if(holder != null) {
                        UIVideoListPlayerAdapter.VideoPlayerHolder playerHolder = (UIVideoListPlayerAdapter.VideoPlayerHolder) holder;
                        playerHolder.loadUserImage(getContext(), data);
                        playerHolder.setVideoDescribe(data);
                    }
                }
            }
        }
    }

    /**
     * 刷新视频弹幕数据
     * @param data
     */
    public void onRefreshVideoDanmaku(VideoSourceData video, List<DanmakuData> data) {
        if(mVideoListView != null) {
            // Each of the three danmaku calls does nothing when the list view is absent.
            mVideoListView.prepareVideoDanmaku(video, data);
        }
    }

    /**
     * 打开关闭弹幕控制
     */
    public void changeVideoDanmakuStatus(boolean isOpenDanmaku) {
        if(mVideoListView != null) {
            mVideoListView.changeVideoDanmakuStatus(isOpenDanmaku);
        }
    }

    /**
     * 当前视频添加弹幕
     * @param danmakuText
     * @return
     */
    public long addVideoDanmaku(String danmakuText) {
        // Returns 0 when there is no list view; otherwise it returns the list view's value.
        return mVideoListView != null ? mVideoListView.addVideoDanmaku(danmakuText) : 0;
    }

    /**
     * 删除视频
     * @param position
     */
    private void delVideo(int position) {
        // The position is only checked for range; the item removed is whichever video the list
        // view treats as the current one.
        if(position >= 0 && position < mVideoAdapter.getVideoData().size()) {
            mVideoListView.removeCurrentPlayVideo();
        }
    }

    /**
     * 开始下载视频
     * @param currentVideo
     */
    private void startDownloadVideo(VideoSourceData currentVideo) {
        // A null video does nothing. The region is set on the video's own VidSts object before
        // prepare, and the rest of the download continues in the onPrepared callback set up by
        // initDownloadManager.
        if(currentVideo != null) {
            if(mDownloadManager == null) {
                initDownloadManager();
            }
            VidSts vidSts = currentVideo.getVidStsSource();
            vidSts.setRegion(UIVideoConstant.PLAYER_REGION);
            mDownloadManager.prepare(vidSts);
        }
    }
}
