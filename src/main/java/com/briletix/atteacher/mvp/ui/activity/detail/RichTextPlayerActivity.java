/*
 * Plays one video at the top of a nested rich-text detail screen, with the source taken from
 * launch extras read in initRichTextExtras. initCoordinatorLayout sets up the player and picks a
 * source: a local path first, then a URL, then a video id whose play credential is fetched
 * asynchronously through the presenter. Lifecycle and configuration callbacks forward to the
 * shared SimpleVideoPlayer field and resize it for portrait or landscape. onDestroy releases that
 * field and sets it to null, which is why nearly every method checks it for null. Key events pass
 * through the player before the activity handles them.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.utils.VcPlayerLog;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliVideoPlayerView;
import com.company.business.video.player.SimpleVideoPlayer;
import com.company.component.nested.continuous.UIContinuousNestedTopAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedTopLinearLayout;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.briletix.atteacher.mvp.ui.activity.detail.api.PlayAuth;
import com.briletix.atteacher.mvp.ui.activity.detail.download.VideoDownloadClient;
import com.briletix.faqs.student.R;

import java.lang.ref.WeakReference;

/** 富文本视频播放Activity */
public class RichTextPlayerActivity extends RichTextNestedActivity
        implements SimpleVideoPlayer.OnPlayerListener {

    /**
     * Created in initVideoPlayer and set to null in onDestroy, so every later use checks for null
     * and callbacks that arrive after destruction do nothing.
     */
    private SimpleVideoPlayer mVideoPlayer;
    private String mVideoId;
    private String mVideoUrl;
    private String mVideoPath;

    @Override
    protected void initRichTextExtras(RichTextNestedActivity.Builder builder) {
        super.initRichTextExtras(builder);
        // A missing key defaults to an empty string, which initVideoPlayer treats the same as an
        // absent source.
        mVideoId = builder.getExtra("video_id", "");
        mVideoUrl = builder.getExtra("video_url", "");
        mVideoPath = builder.getExtra("video_path", "");
    }

    @Override
    public int initView(Bundle params) {
        // Listed devices keep the default theme; all other devices switch to NoActionTheme before
        // the layout id is returned for inflation.
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        //确保数据库好了
        VideoDownloadClient.getInstance(this).ensureDatabase();
        return R.layout.activity_rich_text_player;
    }


    /**
     * Compares Build.DEVICE case-insensitively against a fixed list; the V4 and m1metal entries
     * also require the manufacturer to match. The result also decides whether landscape mode
     * applies fullscreen flags, and each call writes a log line.
     */
    protected boolean isStrangePhone() {
        boolean isStrange = false;
        if (("mx5".equalsIgnoreCase(Build.DEVICE))
                || ("Redmi Note2".equalsIgnoreCase(Build.DEVICE))
                || ("Z00A_1".equalsIgnoreCase(Build.DEVICE))
                || ("hwH60-L02".equalsIgnoreCase(Build.DEVICE))
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))) {
            isStrange = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initCoordinatorLayout() {
        super.initCoordinatorLayout();
        super.initWhiteHeadTitle("视频详情");

        initVideoPlayer();

        super.setDraggableScrollBarEnabled(true, null);
    }

    private void initVideoPlayer() {
        // This is a directory under the external storage root, passed to setPlayingCache with
        // caching disabled by the first argument.
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/save_cache";
        mVideoPlayer = findViewById(R.id.ui_video_player);
        //保持屏幕敞亮
        mVideoPlayer.setKeepScreenOn(true);
        mVideoPlayer.setPlayingCache(false, sdDir, 3600, 300L);
        mVideoPlayer.setAutoPlay(true);
        mVideoPlayer.setOnPlayerListener(this);
        mVideoPlayer.enableNativeLog(true);

        // Only one source is used, in order of precedence: a local path wins over a URL, which
        // wins over a video id. When all three are empty, the player gets no source.
        if (!TextUtils.isEmpty(mVideoPath)) {
            setLocalSource(mVideoPath);
        }
        else if (!TextUtils.isEmpty(mVideoUrl)) {
            setPlaySource(mVideoUrl);
        }
        else if (!TextUtils.isEmpty(mVideoId)) {
            setPlayAuth(mVideoId);
        }
    }

    @Override
    protected void loadRichTextDelegate() {
        // The top area stacks the rich-text header and footer vertically on a white background;
        // its width fills the coordinator and its height wraps the two children.
        UIContinuousNestedTopLinearLayout topView = new UIContinuousNestedTopLinearLayout(getContext());
        topView.setBackgroundColor(Color.WHITE);
        topView.setOrientation(LinearLayout.VERTICAL);
        topView.addView(loadNestedHeaderView());
        topView.addView(loadNestedFooterView());
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setBehavior(new UIContinuousNestedTopAreaBehavior(getContext()));
        mCoordinatorLayout.setTopAreaView(topView, layoutParams);
    }

    @Override
    protected View loadNestedHeaderView() {
        View view = View.inflate(this, R.layout.ui_rich_video_header_view, null);
        //初始化加载头部
        super.initNestedHeaderView(view);
        return view;
    }

    private void setLocalSource(String videoPath) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoPath);

        if (mVideoPlayer != null) {
            // Local files and network URLs both use the localSource player type; only
            // setPlaySource also changes the player config.
            mVideoPlayer.setPlayerType("localSource");
            mVideoPlayer.setLocalSource(urlSource);
        }
    }

    private void setPlaySource(String url) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);

        // URLs starting with artp get a max delay of 100 and anything else gets 5000; for example,
        // an https URL gets 5000.
        int delayTime = url.startsWith("artp")? 100:5000;
        if (mVideoPlayer != null) {
            // The config is read, edited and written back, so other settings already on the player
            // are kept.
            PlayerConfig playerConfig = mVideoPlayer.getPlayerConfig();
            playerConfig.mMaxDelayTime = delayTime;
            playerConfig.mEnableSEI = true;
            mVideoPlayer.setPlayerConfig(playerConfig);
            mVideoPlayer.setPlayerType("localSource");
            mVideoPlayer.setLocalSource(urlSource);
        }
    }

    /**
     * The player receives the credential only when the presenter's callback fires, so playback
     * starts later than with the other two sources. A null PlayAuth, or a player that has already
     * been destroyed, leaves the player without a source.
     */
    private void setPlayAuth(String videoId) {
        //根据视频编号拿到PlayAuth信息
        getPresenter().getRichVideoAuth(null, videoId, new ResponseDataCallback<PlayAuth>() {
            @Override public void onSuccess(PlayAuth playAuth) {
                if (playAuth != null) {
                    VidAuth vidSts = new VidAuth();
                    vidSts.setVid(playAuth.getVideoId());
                    vidSts.setPlayAuth(playAuth.getPlayAuth());

                    int delayTime = 5000;
                    if (mVideoPlayer != null) {
                        PlayerConfig playerConfig = mVideoPlayer.getPlayerConfig();
                        playerConfig.mMaxDelayTime = delayTime;
                        playerConfig.mEnableSEI = true;
                        mVideoPlayer.setPlayerConfig(playerConfig);
                        mVideoPlayer.setPlayerType("vidsts");
                        mVideoPlayer.setAuthInfo(vidSts);
                    }
                }
            }
        });
    }

    /**
     * Requests a fresh credential for the same id, which reloads the player through the vidsts
     * path; it is reached from OnVideoTimeExpiredErrorListener.
     */
    private void onTimExpiredError() {
        //重新获取播放凭证更新播放器
        setPlayAuth(mVideoId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the portrait or landscape layout each time the activity returns to the
        // foreground, before the player itself resumes.
        updatePlayerViewMode();
        if (mVideoPlayer != null) {
            mVideoPlayer.setAutoPlay(true);//防锁屏时切换恢复后变成手动播放
            mVideoPlayer.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoPlayer != null) {
            mVideoPlayer.setAutoPlay(false);//防锁屏时切换恢复后变成手动播放
            mVideoPlayer.onStop();
        }
    }

    @Override
    public void onPrepared() {
        // Hides the loading view once the player reports that its source is prepared.
        hideLoadingView();
    }

    @Override
    public void onInfo(InfoBean infoBean) {
    }

    @Override
    public void onError(ErrorInfo errorInfo) {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onRenderingStart() {

    }

    @Override
    public boolean onVideoPositionChanged(long position, long duration, boolean isShowing) {
        return false;
    }

    @Override
    public void onVideoAutoPlay() {

    }

    @Override
    public void onCompletion() {
        if (mVideoPlayer != null) {
            mVideoPlayer.seekTo(1);//解决当次播放结束后如果播放相同源无法读取到视频源的问题
            // Pausing right after the seek leaves the player stopped at the start instead of
            // continuing to play.
            mVideoPlayer.pause();
        }
    }

    @Override
    public void onVideoStopped() {

    }

    /**
     * Holds the activity through a WeakReference so the listener does not keep it reachable; once
     * the activity has been collected, an expiry is ignored.
     */
    public static class OnVideoTimeExpiredErrorListener implements AliVideoPlayerView.OnTimeExpiredErrorListener {

        WeakReference<RichTextPlayerActivity> weakReference;

        public OnVideoTimeExpiredErrorListener(RichTextPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            RichTextPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 设置播放器显示模式
     */
    private void updatePlayerViewMode() {
        if (mVideoPlayer != null) {
            // Reads the current configuration rather than a passed-in one, so the same method
            // serves resume, focus changes and configuration changes.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //转为竖屏了。
                //显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoPlayer.setSystemUiVisibility(View.VISIBLE);
                //设置view的布局，宽高
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                // Portrait height is 9/16 of the screen width; for example, a width of 1080 gives
                // 607.5, which is truncated to 607.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //转到横屏了。
                //隐藏状态栏
                if (!isStrangePhone()) {
                    // Listed devices skip the fullscreen window flag and the immersive system UI
                    // flags, but they still get the full-size layout below.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mVideoPlayer.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    // 布局位于状态栏下面
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    // 全屏
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    // 隐藏导航栏
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    );
                }

                //设置view的布局，宽高
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                // In landscape, both dimensions fill the parent, replacing the portrait 16:9
                // height.
                aliVcVideoViewLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy and the field is cleared, so guarded
        // callbacks and key handling after this point skip it.
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
            mVideoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player sees each key first. When it returns false, the activity also returns false
        // without calling super. When it returns true, or when there is no player, the event goes
        // on to the default handling.
        if ((mVideoPlayer != null) && !mVideoPlayer.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //有播放器时不分发删除键
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_DEL && mVideoPlayer != null) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
