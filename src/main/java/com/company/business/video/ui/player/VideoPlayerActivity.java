/*
 * Shows a swipeable list of videos passed in by the launching intent, then pages in more from the
 * server through VideoPlayerPresenter, which reports back through the VideoPlayerView callbacks
 * implemented here. Paging state is shared by initData, onRequestSuc and RefreshDataListener:
 * mLastId holds the smallest id seen, mPage the next page, and isLoadMoreData decides whether a
 * response replaces the list or is appended to it. Each video the player reports as played sets
 * off, through the presenter, a detail request, a danmaku fetch and a view-history submit. The
 * danmaku switch is saved in SPUtils under "danmakuState", and storage permission is requested on
 * create, with a settings dialog shown if it is refused.
 */
package com.company.business.video.ui.player;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.company.business.video.OnStsInfoExpiredListener;
import com.company.business.video.R;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.api.data.VideoListData;
import com.company.business.video.api.sts.OnStsResultListener;
import com.company.business.video.api.sts.StsManager;
import com.company.business.video.api.sts.StsTokenData;
import com.company.business.video.base.VideoBaseActivity;
import com.company.business.video.base.mvp.factory.CreatePresenter;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.company.business.video.ui.player.danmaku.VideoInputDialog;
import com.company.business.video.ui.player.view.UIVideoListPlayerView;
import com.company.business.video.ui.player.view.UIVideoPlayerView;
import com.company.business.video.utils.Common;
import com.company.common.retrofit.api.RouteClientAgent;
import com.luck.picture.lib.tools.SPUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 视频列表页面
 */
@CreatePresenter(VideoPlayerPresenter.class)
public class VideoPlayerActivity extends VideoBaseActivity<VideoPlayerPresenter> implements VideoPlayerView {

    /**
     * Helper that copyAssets uses to copy the bundled assets; onDestroy releases it and sets it
     * back to null.
     */
    private Common commonUtils;
    /**
     * Built on first use by showPermissionDialog, then kept and shown again, so repeated refusals
     * reuse one dialog.
     */
    private AlertDialog openAppDetDialog;
    /**
     * Both storage permissions are checked and requested together as one group under
     * PERMISSION_REQUEST_CODE.
     */
    private String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * onRequestPermissionsResult matches on this code to tell this request apart from any other.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    private UIVideoPlayerView mVideoPlayView;
    private View ivVideoDanmakuState;
    private VideoInputDialog mDanmakuDialog;
    /**
     * True while danmaku are enabled; read from preferences in initView, flipped by the toggle
     * icon, and passed to the presenter for each played video.
     */
    private boolean danmakuState;
    /**
     * Id of the video whose danmaku list was last delivered; muteDanmakuChanged compares it with
     * the current video to decide whether to refetch.
     */
    private int lastDanmakuId;
    /**
     * mLastId is the smallest video id seen so far and is sent as the "min" cursor (0 means none
     * seen yet); mPage is the next page number and goes up by one after each successful list
     * response.
     */
    private int mLastId = 0, mPage = 1;
    /**
     * False makes the next list response replace the player's list; true makes it append.
     */
    private boolean isLoadMoreData = false;
    /**
     * onResume checks this flag to tell a return from the background apart from the first resume.
     */
    private boolean isPaused; //Activity是否处于Paused状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // The permission request is asynchronous, so copyAssets runs whatever its outcome;
        // initView must run before initData, which uses mVideoPlayView.
        checkPermission();
        copyAssets();
        initView();
        initData();

    }

    /**
     * Requests both storage permissions only when PermissionUtils reports the group as not
     * granted; the answer arrives in onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermission() {
        boolean ret = PermissionUtils.checkPermissionsGroup(this, permission);
        if (!ret) {
            PermissionUtils.requestPermissions(VideoPlayerActivity.this, permission, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Copies the "encrypt" assets into "aliyun" through Common; on success it makes sure a "save"
     * folder exists under external storage, and on failure it only logs.
     */
    private void copyAssets() {
        String outputDir = "aliyun";
        commonUtils = Common.getInstance(this.getApplicationContext()).copyAssetsToSD("encrypt", outputDir);
        commonUtils.setFileOperateCallback(new Common.FileOperateCallback() {
            @Override
            public void onSuccess() {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/save/");
                if (!file.exists()) {
                    // mkdir creates only this last folder level and its result is ignored.
                    file.mkdir();
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e("VideoPlayerActivity", "unZip fail..");
            }
        });
    }

    /**
     * Wires up the back, input and danmaku-toggle controls and the player's listeners, then
     * restores the saved danmaku state.
     */
    protected void initView() {
        findViewById(R.id.iv_video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_video_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current switch state, which decides between the input dialog and the
                // video's message view.
                showInputDialog(danmakuState);
            }
        });
        ivVideoDanmakuState = findViewById(R.id.iv_video_danmaku);
        ivVideoDanmakuState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, so muteDanmakuChanged saves and applies the new
                // value.
                danmakuState = !danmakuState;
                muteDanmakuChanged(danmakuState);
            }
        });

        mVideoPlayView = findViewById(R.id.video_play);
        // The refresh and played listeners hold the activity only weakly, so the player view does
        // not keep it reachable.
        mVideoPlayView.setOnRefreshDataListener(new RefreshDataListener(this));

        mVideoPlayView.setOnVideoItemPlayedListener(new VideoPlayedListener(this));
        // onTimeExpired refreshes the STS token asynchronously and delivers it through
        // StsResultListener; refreshSts returns a token synchronously from StsManager.
        mVideoPlayView.setOnStsInfoExpiredListener(new OnStsInfoExpiredListener() {
            @Override
            public void onTimeExpired() {
                StsManager.getInstance().refreshStsToken(new StsResultListener(VideoPlayerActivity.this));
            }

            @Override
            public StsTokenData refreshSts() {
                return StsManager.getInstance().refreshStsToken();
            }
        });
        //首次加载弹幕设置
        danmakuState = SPUtils.getInstance().getBoolean("danmakuState", true);
        // With no saved value the default is true, so danmaku start enabled and the icon starts
        // selected.
        ivVideoDanmakuState.setSelected(danmakuState);
    }

    /**
     * Does nothing when showCertification returns true; with danmaku off it opens the current
     * video's message view instead of the input dialog.
     */
    private void showInputDialog(boolean danmakuState) {
        boolean showDialog = RouteClientAgent.getInstance().showCertification(getContext(), 0);
        if (showDialog) { //验证账号
            return;
        }
        if (!danmakuState) { //弹幕开关为关闭状态是,视频详情
            mVideoPlayView.onClickMessage(mVideoPlayView.getCurrentPosition(), mVideoPlayView.getCurrentVideo(), true);
            return;
        }
        // A new dialog is built on each call; sending dismisses it and then posts the text through
        // addDanmaku.
        mDanmakuDialog = new VideoInputDialog(this, new VideoInputDialog.onInputListener() {
            @Override
            public void onSendTextMessage(String text) {
                mDanmakuDialog.dismiss();
                addDanmaku(text);
            }
        });
        // Makes the soft keyboard open together with the dialog.
        mDanmakuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //展示弹窗
        if (!mDanmakuDialog.isShowing()) {
            mDanmakuDialog.show();
        }
    }

    /**
     * addVideoDanmaku shows the text in the player and returns the playback position, which is
     * sent to the server as the danmaku's relative time; nothing is posted when there is no
     * current video.
     */
    private void addDanmaku(String content) {
        if (mVideoPlayView != null) {
            long currentPosition = mVideoPlayView.addVideoDanmaku(content); //当前的播放时间
            VideoSourceData currentVideo = mVideoPlayView.getCurrentVideo();
            if (currentVideo != null) {
                getPresenter().addDanmaku(this, content, currentPosition, currentVideo);
            }
        }
    }

    /**
     * The preference and the icon are updated before the null check, so the choice is saved even
     * without a player. Turning off only hides danmaku; turning on either fetches the list or
     * shows the danmaku already held.
     */
    private void muteDanmakuChanged(boolean danmakuState) {
        SPUtils.getInstance().put("danmakuState", danmakuState);
        ivVideoDanmakuState.setSelected(danmakuState);
        if (mVideoPlayView == null) {
            return;
        }
        if (danmakuState) { //弹幕开启状态
            lastDanmakuId = mVideoPlayView.getId();
            VideoSourceData videoData = mVideoPlayView.getCurrentVideo();
            if (videoData == null) {
                return;
            }
            // A fetch happens when lastDanmakuId is 0 or differs from the current video's id;
            // otherwise the danmaku already loaded for that video are shown again.
            if (lastDanmakuId == 0 || lastDanmakuId != videoData.getId()) {
                getPresenter().getVideoDanmaKuList(videoData, true);
            } else { // 切换模式,同一视频不处理
                mVideoPlayView.changeVideoDanmakuStatus(true);
            }
        } else { //关闭弹幕
            mVideoPlayView.changeVideoDanmakuStatus(false);
        }
    }

    /**
     * 初始化选中源视频数据
     */
    private void initData() {
        // Reads the video list, start position, mode and type from the intent; mode and type reach
        // the presenter before the first request.
        List<VideoSourceData> videoList = getIntent().getParcelableArrayListExtra("video_list_data");
        int position = getIntent().getIntExtra("video_list_position", 0); //视频所在集合的位置postion
        int mode = getIntent().getIntExtra("video_list_mode", 0);
        int type = getIntent().getIntExtra("video_list_type", -1);
        // An album's videos carry their album, whose id the album mode (type 12) asks for.
        getPresenter().initVideoModeAndType(mode, type, videoList != null && videoList.size() > 0 ? videoList.get(0).getAlbumId() : 0);
        if (videoList != null && videoList.size() > 0) { //不为空,刷新列表
            // A start position outside the list falls back to 0, e.g. position 7 with 5 videos
            // starts at the first one.
            mVideoPlayView.refreshVideoList(videoList, position >= 0 && position < videoList.size() ? position : 0);
            isLoadMoreData = true; //获取到数据,可以加载更多了
            // The next page is set from the list size: 12 videos gives ceil(1.2) + 1 = 3, and 10
            // videos gives 2.
            for (VideoSourceData video : videoList) {
                int id = video.getId();
                // Leaves mLastId at the smallest id passed in, e.g. ids 30, 25, 28 give 25.
                if (mLastId == 0) { //赋值最小的id,作为下一次分页最小的id
                    mLastId = id;
                } else {
                    if (id < mLastId) {
                        mLastId = id;
                    }
                }
                //传递的视频数量, 设置当前下一页是 数量/pageSize + 1
                mPage = (int) (Math.ceil(videoList.size() / 10f) + 1);
            }
        }
        // Always runs; with no videos passed it asks for page 1 with cursor 0 and replaces the
        // list, and otherwise the response is appended.
        loadPlayList(mLastId, mPage, 10);
    }

    /**
     * 加载视频列表
     *
     * @param lastId
     * @param page   页数
     * @param rows   每页个数
     */
    private void loadPlayList(int lastId, int page, int rows) {
        // The presenter's mode decides whether lastId or page is actually sent.
        getPresenter().getVideoList(lastId, page, rows);
    }

    /**
     * Reached through VideoPlayedListener for each video the player reports as played.
     */
    private void getVideoPlayDescribe(VideoSourceData video) {
        getPresenter().getVideoPlayDesc(video, danmakuState);
    }


    /*-----------------------------------------业务回调---------------------------------------------*/

    @Override
    public void onRequestSuc(VideoListData result) {
        // Lowers mLastId to the smallest id in the new page, so the "min" cursor moves on; e.g.
        // with mLastId 25, a page of ids 24 and 20 leaves it at 20.
        for (VideoSourceData video : result.getList()) {
            int id = video.getId();
            if (mLastId == 0) { //赋值最小的id,作为下一次分页最小的id
                mLastId = id;
            } else {
                if (id < mLastId) {
                    mLastId = id;
                }
            }
        }
        if (!isLoadMoreData) { //如果不是加载更多数据
            mVideoPlayView.refreshVideoList(result.getList());
        } else { //加载更多
            mVideoPlayView.addMoreData(result.getList());
        }
        // Goes up after every successful response in every mode, even when the page is empty.
        mPage++;
    }

    @Override
    public void onRequestFail(String reason) {
        // Tells the player the load failed, then shows the reason as a toast.
        if (mVideoPlayView != null) {
            mVideoPlayView.loadFailure();
        }
        ToastUtils.show(this, reason);
    }

    /**
     * 视频播放描述信息请求成功
     *
     * @param videoData 转码成功的播放数据
     */
    @Override
    public void onRequestVideoDescribeSuc(VideoSourceData videoData) {
        // Presenter responses are asynchronous, so results that arrive after the screen has begun
        // finishing are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mVideoPlayView != null) {
            mVideoPlayView.onRefreshVideoDescribe(videoData);
        }
    }

    @Override
    public void onRequestVideoDanmaku(VideoSourceData video, List<DanmakuData> list) {
        // Drops a list that arrives after the user turned danmaku off; lastDanmakuId changes only
        // when a non-empty list arrives.
        if (!danmakuState) return; //弹幕关闭状态
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (list != null && list.size() > 0) {
            lastDanmakuId = video.getId();
            if (mVideoPlayView != null) {
                mVideoPlayView.onRefreshVideoDanmaku(video, list);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults leaves this true, so the method returns without a dialog.
                boolean isAllGranted = true;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                // 所有权限都授予
                if (isAllGranted) {
                    return;
                }
                //检查权限失败，弹出提示框跳转到设置界面进行赋权
                showPermissionDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must either open this app's settings page or
     * close the screen.
     */
    private void showPermissionDialog() {
        if (null == openAppDetDialog) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(getString(R.string.app_name) + getResources().getString(R.string.alivc_little_dialog_permission_tips));
            dialogBuilder.setPositiveButton(getResources().getString(R.string.video_permission_dialog_setting), new OnClickListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intentDetail = new Intent();
                    intentDetail.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intentDetail.addCategory(Intent.CATEGORY_DEFAULT);
                    intentDetail.setData(Uri.parse("package:" + getPackageName()));
                    // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the opened settings screen out of
                    // the back stack and the recents list.
                    intentDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentDetail.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intentDetail.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intentDetail);
                }
            });
            dialogBuilder.setCancelable(false);
            dialogBuilder.setNegativeButton(getResources().getString(R.string.alivc_little_main_dialog_not_setting), new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            openAppDetDialog = dialogBuilder.create();
        }
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume; after a pause it asks again for the current video with
        // danmakuState false, so no danmaku refetch happens, but view history is still submitted.
        if (isPaused) { //从后台回来
            isPaused = false;
            getPresenter().getVideoPlayDesc(mVideoPlayView.getCurrentVideo(), false);
        }
        mVideoPlayView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true; // Activity已经处于Paused状态
        mVideoPlayView.onPause();
    }

    /**
     * Handles a result that reports a follow change at a list position; the default position -1
     * and other negative values are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("VIDEO_FOLLOW_CHANGED_POSITION", -1);
            boolean isFocus = data.getBooleanExtra("VIDEO_FOLLOW_CHANGED_VALUE", false);
            if (position >= 0) {
                mVideoPlayView.addFocus(position, isFocus);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The asset helper and the player are released before super.onDestroy.
        if (commonUtils != null) {
            commonUtils.onDestroy();
            commonUtils = null;
        }

        if (mVideoPlayView != null) {
            mVideoPlayView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Forwards each played video to getVideoPlayDescribe; once the activity has been collected,
     * calls are dropped.
     */
    private static class VideoPlayedListener implements UIVideoListPlayerView.OnVideoItemPlayedListener {
        WeakReference<VideoPlayerActivity> weakReference;

        VideoPlayedListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onVideoItemPlayed(VideoSourceData video) { //自动调用该函数
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.getVideoPlayDescribe(video);
            }
        }
    }

    /**
     * onRefresh resets the cursor and page and switches to replace mode; onLoadMore keeps them and
     * switches to append mode.
     */
    private static class RefreshDataListener implements UIVideoListPlayerView.OnRefreshDataListener {
        WeakReference<VideoPlayerActivity> weakReference;

        RefreshDataListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRefresh() {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.isLoadMoreData = false;
                activity.mPage = 1;
                activity.mLastId = 0;
                activity.loadPlayList(activity.mLastId, activity.mPage, 10);
            }
        }

        @Override
        public void onLoadMore() {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.isLoadMoreData = true;
                activity.loadPlayList(activity.mLastId, activity.mPage, 10);
            }
        }
    }

    /**
     * Pushes a refreshed STS token into the player; a failed refresh leaves the player's STS info
     * unchanged.
     */
    private static class StsResultListener implements OnStsResultListener {
        WeakReference<VideoPlayerActivity> weakReference;

        StsResultListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(StsTokenData stsTokenData) {
            VideoPlayerActivity listActivity = weakReference.get();
            if (listActivity != null) {
                listActivity.mVideoPlayView.refreshStsInfo(stsTokenData);
            }
        }

        @Override
        public void onFail() {

        }
    }
}
