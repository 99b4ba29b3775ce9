/*
 * Runs a video detail page: a player at the top, a collapsible header with title, description and
 * video metadata, and a comment list below it inside the parent's nested scrolling layout.
 * Playback uses either a direct URL passed in the launch extras or a play authorization fetched
 * through the presenter. For paid, unbought videos, position callbacks pause playback and offer
 * purchase once a free preview limit is passed; purchase goes from an order request to the pay
 * screen, and an EventHasBuy event later lifts the limit. Danmaku can be toggled (the choice is
 * kept in shared preferences), are fetched once playback is prepared, and are posted to the
 * server. Downloads fetch an authorization, prepare one media info per quality, let the user pick
 * one and show progress in a dialog. Player and download callbacks reach the activity through
 * small listener classes that hold it by weak reference.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.Definition;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.svideo.common.base.AlivcListSelectorDialogFragment;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.utils.VcPlayerLog;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.utils.FixedToastUtils;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.danmu.UIDanmakuView;
import com.aliyun.vodplayerview.view.gesturedialog.BrightnessDialog;
import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.aliyun.vodplayerview.view.more.ShowMoreView;
import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.aliyun.vodplayerview.view.quality.QualityItem;
import com.aliyun.vodplayerview.view.tipsview.ErrorInfo;
import com.aliyun.vodplayerview.widget.AliVideoPlayerView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.blankj.utilcode.util.TimeUtils;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.company.business.video.ui.player.danmaku.DanmakuList;
import com.company.business.video.ui.player.danmaku.VideoInputDialog;
import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.comment.image.ImageLoaderImpl;
import com.company.component.nested.continuous.UIContinuousNestedTopAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedTopLinearLayout;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.tools.SPUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddOrder;
import com.briletix.atteacher.mvp.model.event.EventHasBuy;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.api.PlayAuth;
import com.briletix.atteacher.mvp.ui.activity.detail.api.VideoDetail;
import com.briletix.atteacher.mvp.ui.activity.detail.download.VideoDownloadClient;
import com.briletix.atteacher.mvp.ui.activity.detail.download.VideoDownloadDialog;
import com.briletix.atteacher.mvp.ui.activity.detail.download.VideoDownloadListActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.NowPayActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;
import com.briletix.faqs.student.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 富文本详情页面（视频）
 */
public class RichTextVideoActivity extends RichTextNestedActivity {

    /**
     * Runs after the parent has read its own extras into the builder. A non-empty video_path
     * switches initVideoPlayer to direct URL playback and turns off the preview-limit check in
     * onVideoPositionChanged. The danmaku switch defaults to on when nothing is stored yet. The
     * stored quality can be null, in which case the auth callbacks later fill in the automatic
     * definition name.
     */
    @Override
    protected void initRichTextExtras(RichTextNestedActivity.Builder  builder) {
        super.initRichTextExtras(builder);
        // 课程Id
        mVideoId = builder.getExtra("video_id", "");
        // 视频地址，传递后可直接播放
        mVideoPath = builder.getExtra("video_path", "");

        // 缓存弹幕开关状态
        danmakuState = SPUtils.getInstance().getBoolean("danmakuState", true);
        // 缓存清晰度
        mVideoQuality = SPUtils.getInstance().getString("videoModeState");
    }

    /**
     * Returns the layout resource id for this page. Before that it applies the no-action-bar theme
     * on every device except those matched by isStrangePhone. It also makes sure the download
     * database exists before any download callback calls into VideoDownloadClient.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        if(!isStrangePhone()){
            setTheme(R.style.NoActionTheme);
        }
        VideoDownloadClient.getInstance(this).ensureDatabase();
        return R.layout.activity_rich_text_video;
    }

    /**
     * 判断是否为需要特殊适配的刘海屏手机
     *
     * @return 刘海手机，return true；非刘海手机，return false；
     */
    protected  boolean isStrangePhone() {
        // Each device name is compared case-insensitively with Build.DEVICE. Two entries match
        // only when Build.MANUFACTURER also matches, because the device name alone is not enough
        // for them. The result is recomputed and logged on every call, and updatePlayerViewMode
        // calls this on each landscape layout pass.
        boolean isStrange = false;

        if ("mx5".equalsIgnoreCase(Build.DEVICE) ||
                "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
                "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
                "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
                "hermes".equalsIgnoreCase(Build.DEVICE) ||
                ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) ||
                ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))) {
            isStrange = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }

    /**
     * The order of steps matters. The player is set up first and starts loading its source. Then
     * the danmaku controls are wired. Then the video detail is requested with payVerify false, so
     * the result takes the full rendering branch of showRichVideoData. The header and comment
     * delegates are built last.
     */
    @Override
    protected void initCoordinatorLayout() {
        super.initCoordinatorLayout();
        super.initWhiteHeadTitle("视频详情");

        // 初始视频播放器
        initVideoPlayer();
        // 视频功能
        initVideoFunction();

        // The header views that showRichVideoData fills are bound only in loadRichTextDelegate
        // further down, so that method null-checks them in case the response arrives before they
        // exist.
        getPresenter().getRichVideoDescribe(false, mBuilder.getModuleId(),mBuilder.getRelateId(),mBuilder.getAuthorId());
        // 信息加载
        loadRichTextDelegate();
        // 评论加载
        loadCommentsDelegate();
        // 全部加载完成后设置
        setDraggableScrollBarEnabled(true, null);
    }

    /**
     * 视频功能：弹幕|输入
     */
    private void initVideoFunction() {
        // The icon's selected state mirrors danmakuState, and onDanmakuStateChanged keeps the two
        // in sync after each toggle.
        ivDanmaku = findViewById(R.id.iv_rich_video_danmuku);
        ivDanmaku.setSelected(danmakuState);
        ivDanmaku.setOnClickListener(v -> onDanmakuStateChanged());

        // The input text opens the danmaku dialog in non-fullscreen mode. The fullscreen control
        // passes true through OnDanmakuClickListener.
        findViewById(R.id.tv_rich_video_input).setOnClickListener(v -> onClickDanmaku(false));
    }

    /** 弹幕状态更改 */
    private void onDanmakuStateChanged() {
        // Flips the switch, stores it and updates both the header icon and the player controls.
        // Turning it on goes through prepareDanmakuState, which either shows data already loaded
        // from the current position or fetches the list. Turning it off pauses and hides the
        // danmaku view. The header icon, the fullscreen control and sending a danmaku while the
        // switch is off all reach this method.
        danmakuState = !danmakuState;
        SPUtils.getInstance().put("danmakuState", danmakuState);
        ivDanmaku.setSelected(danmakuState);
        mVideoPlayerView.setDanmukuState(danmakuState);
        if (danmakuState) {
            prepareDanmakuState();
        } else if (mDanmakuView != null) {
            mDanmakuView.pause();
            mDanmakuView.hide();
        }
    }

    /** 输入弹幕 */
    private void onClickDanmaku(boolean inFull) {
        // Builds a new input dialog on every call, replacing the previous one. When the user
        // submits, the dialog closes and the switch is turned on if it was off, so the new text is
        // visible. The text is then shown locally at once and afterwards posted to the server
        // through addDanmaku.
        mDanmakuDialog = new VideoInputDialog(this, content -> {
            mDanmakuDialog.dismiss();
            if (!danmakuState) {
                onDanmakuStateChanged();
            }
            if (mDanmakuView != null) {
                mDanmakuView.addTextDanmaku(content, false);
            }
            this.addDanmaku(content);
        });
        // Asks for the soft keyboard to open together with the dialog, so the user can type
        // without tapping the field first.
        mDanmakuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if (!mDanmakuDialog.isShowing()) {
            mDanmakuDialog.show();
        }
    }

    /**
     * 添加弹幕
     *
     * @param text 弹幕文本
     */
    private void addDanmaku(String text) {
        // When showCertification reports true, the method returns before any request is built, so
        // nothing is sent to the server.
        if (RouteClientAgent.getInstance().showCertification(this,0)) {
            return;
        }

        // 弹幕参数
        String textColor = "#FFFFFFFF";
        String textShadowColor = "#FF000000";

        // The user id is read once and used twice: as the sender and to decide the priority flag.
        final String userId = UICommentsAgent.getInstance().getUserId();
        // relativeTime is the player's current position at the moment of sending, so the danmaku
        // is placed where it was typed. Both id and relateId carry the relate id. priority is "1"
        // only when the sender is the video's author and "0" for everyone else.
        RxHttp.post("app3/danmu/submitDanmu")
                .addParams("id", mBuilder.getRelateId())
                .addParams("moduleId", mBuilder.getModuleId())
                .addParams("relateId", mBuilder.getRelateId())
                .addParams("stuId", userId)
                .addParams("createTime", TimeUtils.date2String(new Date()))
                .addParams("delFlag", "0")
                .addParams("content", text)
                .addParams("relativeTime", String.valueOf(mVideoPlayerView.getCurrentPosition()))
                .addParams("textColor", textColor)
                .addParams("textShadowColor", textShadowColor)
                .addParams("textSize", "25")
                .addParams("priority", TextUtils.equals(userId, mBuilder.getAuthorId()) ? "1" : "0")
                .setLoadingView(getContext(), "发送弹幕")
                .execute(DanmakuData.class, new ResponseDataCallback<DanmakuData>() {

                    // Adds one to the count held in memory instead of reloading it.
                    // setDanmakuCount then reformats the header label.
                    @Override
                    public void onSuccess(DanmakuData data) {
                        ToastUtil.showMessage("弹幕发布成功");
                        setDanmakuCount(danmakuCount + 1);
                    }
                });
    }

    /**
     * Handles two kinds of call. With payVerify true (the request sent after a purchase) it stores
     * only the download permission and reason, then returns. Otherwise it works out the purchase
     * state and fills the price, tag, count and album views. Example: current price 5, bought 0,
     * viewer not the author, durationFree 30 gives isLimitTime true and a 30000 ms preview.
     */
    @Override
    public void showRichVideoData(boolean payVerify, VideoDetail data) {
        if (data == null) {
            return;
        }
        // 下载资源
        if (payVerify) {
            // isDownloadable and downReason are assigned only in this branch, which is reached
            // from onRichTextBuy. Until then onDownload reports the video as not downloadable.
            isDownloadable = data.isDownloadable();
            downReason = data.getDownReason();
            return;
        }
        final VideoDetail.AlbumBean albumData = data.getAlbum();
        videoPrice = data.getCurrentPrice();
        // A video counts as paid only when its current price is above zero, even if the original
        // price is not zero.
        final boolean isRecharge = data.getCurrentPrice() > 0;
        // The video counts as not bought unless the server reports bought == 1 or the viewer is
        // the author.
        final boolean unBuy = (data.getBought() != 1) && !TextUtils.equals(mBuilder.getAuthorId(), UICommentsAgent.getInstance().getUserId());
        isLimitTime = isRecharge && unBuy;
        // The parent renders its shared fields first; the lines after that read values the builder
        // now holds.
        super.showRichVideoData(payVerify, data);
        super.setAvatarTag(data.getAvatarTag());
        updateRichTextData(mBuilder); // 信息更新
        if (isLimitTime) {
            // durationFree is in seconds and becomes milliseconds, for example 30 gives 30000.
            // When it is 0, maxLimitTime stays 0 and the first position callback replaces it with
            // a tenth of the duration.
            maxLimitTime = data.getDurationFree() * 1000L;
            // The buy and shop click handlers are attached only for limited videos. For free or
            // bought videos the shop icon is hidden, and the buy row gets no handler from this
            // method.
            findViewById(R.id.ll_rich_video_buy).setOnClickListener(v -> showRichVideoBuy());
            findViewById(R.id.iv_rich_video_shop).setOnClickListener(v -> showRichVideoShop());
        } else {
            findViewById(R.id.iv_rich_video_shop).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_rich_video_buy)).setText(unBuy ? "购买" : "已购买");

        // The original price is shown only when it is not zero. The price label says free only
        // when the original price is 0; otherwise it shows the current price.
        findViewById(R.id.tv_rich_video_ori_price).setVisibility(data.getPrice() != 0 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_rich_video_ori_price)).setText("原价：" + data.getPrice() + "学币");
        ((TextView) findViewById(R.id.tv_rich_video_price)).setText(data.getPrice() == 0 ? "免费" : data.getCurrentPrice() + "学币");
        // 设置播放器价格
        if (mVideoPlayerView != null) {
            // Tells the player controls whether to show the buy option and at what price.
            mVideoPlayerView.setVideoPrice(unBuy, videoPrice);
        }

        // 设置标签
        if (tvVideoOriTag != null) {
            tvVideoCategory.setText(data.getDomain());
            tvVideoCode.setText(data.getCode());
            tvVideoOriTag.setText("【" + data.getOriginalTag() + "】");
            tvWatchCount.setText(String.valueOf(data.getWatchCount()));
        }

        // 设置弹幕数量
        setDanmakuCount(data.getComments());

        // The album row is shown only for an album with a positive id. Otherwise it keeps the
        // visibility set in the layout.
        if (albumData != null && albumData.getId() > 0) {
            findViewById(R.id.ll_rich_video_album).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_album_title)).setText(String.format("专辑·《%s》", albumData.getTitle()));
            findViewById(R.id.ll_rich_video_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlbumActivity.gotoAlbumDetail(context, albumData.getId());
                }
            });
        }
    }

    /**
     * 设置弹幕数量
     *
     * @param comments 弹幕数量
     */
    private void setDanmakuCount(int comments) {
        // Stores the raw count for later increments. The label divides counts of 10000 and more by
        // 10000.0 and adds "w": 12500 shows as "1.25w", 10000 as "1.0w", and 9999 stays "9999".
        danmakuCount = comments;
        if (tvDanmaCount != null) {
            tvDanmaCount.setText(comments >= 10000 ? comments / 10000.0 + "w" : String.valueOf(comments));
        }
    }

    // 限免时长
    private long maxLimitTime;
    // 是否限时购买
    private boolean isLimitTime = true;

    /**
     * 初始化视频播放器
     */
    private void initVideoPlayer() {
        // Binds the player and takes its built-in danmaku view. It then sets the cache, theme and
        // autoplay, and registers every player listener, each holding this activity only by weak
        // reference. Last, it picks the play source.
        mVideoPlayerView = findViewById(R.id.ui_video_player);

        // 初始化弹幕控件
        mDanmakuView = mVideoPlayerView.getDanmakuView();

        mVideoPlayerView.setKeepScreenOn(true);
        // 设置播放器标题
        mVideoPlayerView.setTitleText(mBuilder.getTitle());

        // 设置缓存路径
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        sdDir = sdDir + "/save_cache";
        // The playing cache directory is save_cache under the external storage root.
        mVideoPlayerView.setPlayingCache(false, sdDir, 60 * 60, 300);

        // 设置主题
        mVideoPlayerView.setTheme(AliVideoPlayerView.Theme.Blue);

        // 设置自动播放
        mVideoPlayerView.setAutoPlay(true);

        //设置视频准备完成监听
        mVideoPlayerView.setOnPreparedListener(new OnVideoPrepareListener(this));
        //重新连接网络监听
        mVideoPlayerView.setNetConnectedListener(new OnVideoConnectedListener(this));
        //视频播放完成监听
        mVideoPlayerView.setOnCompletionListener(new OnVideoCompletionListener(this));
        //视频进度改变监听
        mVideoPlayerView.setOnPositionChangedListener(new OnVideoPositionChangedListener(this));
        //视频buy监听
        mVideoPlayerView.setOnMenuClickListener(new OnVideoMenuListener(this));
        //视频渲染开始监听
        mVideoPlayerView.setOnFirstFrameStartListener(new OnFirstFrameInfoListener(this));
        //视频清晰度切换成功listener
        mVideoPlayerView.setOnChangeQualityListener(new OnChangeQualityListener(this));
        //视频停止播放监听
        mVideoPlayerView.setOnStoppedListener(new OnVideoStoppedListener(this));
        // 视频点击监听
        mVideoPlayerView.setmOnPlayerViewClickListener(new OnVideoPlayViewClickListener(this));
        // 时间过期监听
        mVideoPlayerView.setOnTimeExpiredErrorListener(new OnVideoTimeExpiredErrorListener(this));
        // 视频更多对话框监听
        mVideoPlayerView.setOnShowMoreClickListener(new onShowMoreClickLisener(this));
        // 弹幕点击监听
        mVideoPlayerView.setOnDanmakuClickListener(new OnDanmakuClickListener(this));
        // 亮度调节监听
        mVideoPlayerView.setOnScreenBrightness(new OnVideoScreenBrightnessListener(this));
        // 记录用户选择的亮度，便于后续进入时，进行亮度调节
        mVideoPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        //开启log打印
        mVideoPlayerView.enableNativeLog();

        // A direct path plays straight away as a URL source. Otherwise an authorization is fetched
        // for the relate id, and playback starts in its callback.
        if (!TextUtils.isEmpty(mVideoPath)) {
            setPlaySource(mVideoPath);
        } else {
            setPlayAuth(mBuilder.getRelateId());
        }
    }


    /**
     * The top area is a white vertical layout holding the header and the footer. The nested
     * top-area behavior lets it scroll as one unit with the comment list below. Building the
     * header here also binds the metadata views that showRichVideoData and setDanmakuCount use.
     */
    @Override
    protected void loadRichTextDelegate() {
        UIContinuousNestedTopLinearLayout linearLayout = new UIContinuousNestedTopLinearLayout(this.getContext());
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(loadNestedHeaderView());
        linearLayout.addView(loadNestedFooterView());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        final UIContinuousNestedTopAreaBehavior behavior = new UIContinuousNestedTopAreaBehavior(this.getContext());
        params.setBehavior(behavior);
        mCoordinatorLayout.setTopAreaView(linearLayout, params);
    }

    @Override
    protected View loadNestedHeaderView() {
        // The header is inflated without a parent. The parent class then binds the views it
        // shares, and the fields below pick out the video-specific ones.
        final View headerView = View.inflate(this, R.layout.ui_rich_video_header_view, null);
        super.initNestedHeaderView(headerView);
        tvTitle = headerView.findViewById(R.id.tv_rich_video_title);
        tvContent = headerView.findViewById(R.id.tv_rich_video_content);
        ivContentFlag = headerView.findViewById(R.id.iv_rich_video_down);

        tvVideoCategory = headerView.findViewById(R.id.tv_rich_video_category);
        tvVideoCode = headerView.findViewById(R.id.tv_rich_video_code);
        tvVideoOriTag = headerView.findViewById(R.id.tv_rich_video_ori_tag);
        tvDanmaCount = headerView.findViewById(R.id.tv_rich_video_danma_count);
        tvWatchCount = headerView.findViewById(R.id.tv_rich_video_watch_count);

        // The description starts collapsed to two lines with the arrow unselected. The arrow's
        // selected state and the line limit are changed together.
        tvContent.setMaxLines(2);
        ivContentFlag.setSelected(false);
        ivContentFlag.setOnClickListener(v -> {
            // Tapping toggles between collapsed and expanded. From the initial state, one tap
            // gives 99 lines with the arrow selected, and a second tap gives 2 lines with the
            // arrow unselected.
            boolean isExpand = !ivContentFlag.isSelected();
            tvContent.setMaxLines(isExpand ? 99 : 2);
            ivContentFlag.setSelected(isExpand);
        });

        // These are the values known at launch. updateRichTextData replaces them once the detail
        // response has updated the builder.
        tvTitle.setText(mBuilder.getTitle());
        tvContent.setText(mBuilder.getContent());
        return headerView;
    }

    /**
     * Every view is null-checked because the detail response can arrive before the header has been
     * inflated. The author avatar is loaded as a circle.
     */
    private void updateRichTextData(Builder builder) {
        if (tvTitle != null) tvTitle.setText(builder.getTitle());
        if (tvContent != null) tvContent.setText(builder.getContent());
        if (ivAvatar != null)
            new ImageLoaderImpl().loadCircleImage(this, builder.getAuthorAvatar()).into(ivAvatar);
        if (tvName != null) tvName.setText(builder.getAuthorName());
        if (tvTime != null) tvTime.setText(UICommentsAgent.formatGapsTime(builder.getUpdateTime()));
    }


    /**
     * 设置当前界面亮度
     *
     * @param progress 进度
     */
    private void setWindowBrightness(int progress) {
        // Maps a 0–255 slider value to the 0–1 window brightness: 255 gives 1.0 and 128 gives
        // about 0.502. It changes only this activity's window, not the system setting.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float brightness = progress * 1.0f / 255;
        layoutParams.screenBrightness = brightness;
        window.setAttributes(layoutParams);
    }

    /**
     * 设置播放源
     *
     * @param videoPath 视频地址
     */
    private void setPlaySource(String videoPath) {
        // Plays a URL directly. The maximum delay is 5000 ms by default and drops to 100 ms for
        // URIs starting with "artp". The static PlayParameter.PLAY_PARAM_TYPE is set to
        // "localSource" so the player view treats this as a URL source. The config is read,
        // changed and written back before the source is set, so the new values apply to this
        // playback.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoPath);
        int maxDelayTime = 5000;
        if (videoPath.startsWith("artp")) {
            maxDelayTime = 100;
        }
        if (mVideoPlayerView != null) {
            PlayParameter.PLAY_PARAM_TYPE = "localSource";
            PlayerConfig mPlayerConfig = mVideoPlayerView.getPlayerConfig();
            mPlayerConfig.mMaxDelayTime = maxDelayTime;
            mPlayerConfig.mEnableSEI = true;
            mVideoPlayerView.setPlayerConfig(mPlayerConfig);
            mVideoPlayerView.setLocalSource(urlSource);
        }
    }

    /**
     * 设置PlayAuth
     * @param videoId 视频Id
     */
    private void setPlayAuth(final String videoId) {
        // Requests an authorization for the video id, which is passed for both arguments. A null
        // result is ignored and leaves the player idle. On success the static parameter type
        // switches to "vidsts", a missing quality falls back to the automatic definition, and
        // setAuthInfo starts playback because autoplay is on.
        getPresenter().getRichVideoAuth(videoId,videoId, new ResponseDataCallback<PlayAuth>() {
            @Override
            public void onSuccess(PlayAuth data) {
                if (data == null) return;

                PlayParameter.PLAY_PARAM_TYPE = "vidsts";

                if (mVideoQuality == null) {
                    mVideoQuality = Definition.DEFINITION_AUTO.getName();
                }

                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(data.getVideoId());
                vidAuth.setPlayAuth(data.getPlayAuth());
                int maxDelayTime = 5000;
                if (mVideoPlayerView != null) {
                    PlayerConfig mPlayerConfig = mVideoPlayerView.getPlayerConfig();
                    mPlayerConfig.mMaxDelayTime = maxDelayTime;
                    mPlayerConfig.mEnableSEI = true;
                    //设置播放器配置
                    mVideoPlayerView.setPlayerConfig(mPlayerConfig);
                    //播放
                    mVideoPlayerView.setAuthInfo(vidAuth);
                }
            }
        });
    }

    /**
     * 时间过期回调
     */
    public static class OnVideoTimeExpiredErrorListener implements AliVideoPlayerView.OnTimeExpiredErrorListener {
        /**
         * Holds only a weak reference so the player view does not keep a finished activity alive.
         * An expired authorization leads to a fresh request through onTimExpiredError.
         */
        WeakReference<RichTextVideoActivity> weakReference;

        public OnVideoTimeExpiredErrorListener(RichTextVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }

    /**
     * Fetches a new authorization for the relate id and hands it to the player again.
     */
    private void onTimExpiredError() {
        setPlayAuth(mBuilder.getRelateId());
    }

    /**
     * 视频准备完成监听
     */
    private static class OnVideoPrepareListener implements IPlayer.OnPreparedListener {
        /**
         * Forwards the player's prepared event to onPrepared only while the activity still exists.
         */
        private WeakReference<RichTextVideoActivity> activityWeakReference;

        public OnVideoPrepareListener(RichTextVideoActivity skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onPrepared() {
            RichTextVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * When danmaku data is already loaded, it is rewound to 0 to match the restarted video.
     * Otherwise prepareDanmakuState loads it, which does nothing while the switch is off. Both
     * branches then hide the loading view.
     */
    private void onPrepared() {
        if (mDanmakuView == null) {
            return;
        }

        if (mDanmakuView.isPrepared()) {
            mDanmakuView.seekTo(0);
        } else {
            prepareDanmakuState();
        }
        hideLoadingView();
    }

    /** 准备弹幕状态 */
    private void prepareDanmakuState() {
        // Does nothing while the switch is off. When data is already loaded, the danmaku are shown
        // from the player's current position. Otherwise one request asks for page 1 with up to
        // 2000 rows and passes the video duration. The player must have prepared for that duration
        // to be meaningful, which is why onPrepared is the usual caller.
        if (!danmakuState) {
            return;
        }

        if (mDanmakuView.isPrepared()) {
            mDanmakuView.show(Long.valueOf(mVideoPlayerView.getCurrentPosition()));
        } else {
            RxHttp.post("app3/danmu/list")
                    .addParams("moduleId", mBuilder.getModuleId())
                    .addParams("id", mBuilder.getRelateId())
                    .addParams("page", "1")
                    .addParams("rows", "2000")
                    .addParams("start", "0")
                    .addParams("duration", String.valueOf(mVideoPlayerView.getDuration()))
                    .execute(DanmakuList.class, new ResponseDataCallback<DanmakuList>() {

                        @Override
                        public void onSuccess(DanmakuList data) {
                            // The response is asynchronous, so it is dropped once the activity is
                            // finishing or destroyed.
                            if (data == null || isFinishing() || isDestroyed()) {
                                return;
                            }

                            // An empty list leaves the danmaku view unprepared, so the next
                            // prepare or toggle sends the request again. The data is placed at the
                            // player's position when the response arrives, not when the request
                            // was sent.
                            if (data.getList() != null && data.getList().size() > 0 && mDanmakuView != null && mVideoPlayerView != null) {
                                mDanmakuView.initParams(UIVideoAgent.getInstance().getUId(), false);
                                mDanmakuView.prepareDataResource(mVideoPlayerView.getCurrentPosition(), data.getList());
                            }
                        }

                        @Override
                        public boolean onFail(int errCode, String errMsg) {
                            // A failed list request changes no state; the method only returns true
                            // to the callback.
                            return true;
                        }
                    });
        }
    }

    /**
     * 播放进度改变监听
     */
    private static class OnVideoPositionChangedListener implements AliVideoPlayerView.OnVideoPositionChangedListener {
        /**
         * Returns false when the activity is gone. Otherwise it returns whatever
         * onVideoPositionChanged decides, which goes back to the player view.
         */
        private WeakReference<RichTextVideoActivity> activityWeakReference;

        public OnVideoPositionChangedListener(RichTextVideoActivity skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public boolean onPositionChanged(long currentPosition, long duration, boolean fromUser) {
            RichTextVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                return activity.onVideoPositionChanged(currentPosition, duration, fromUser);
            }
            return false;
        }
    }

    /**
     * Handles each position update. The preview limit applies only to authorized playback (empty
     * mVideoPath) while isLimitTime is set. When the limit passes, a buy dialog is shown, the
     * player is paused and true is returned. Otherwise a position change made by the user seeks
     * the danmaku along with the video, and false is returned.
     */
    private boolean onVideoPositionChanged(long currentPosition, long duration, boolean fromUser) {
        if (maxLimitTime == 0) {
            // A limit of 0 (no free duration from the server, or no detail received yet) becomes a
            // tenth of the video length. Example: a 600000 ms video gives a 60000 ms preview.
            maxLimitTime = duration / 10;
        }
        if (TextUtils.isEmpty(mVideoPath) && isLimitTime && currentPosition > maxLimitTime) {
            new AlertDialog.Builder(this)
                    .setTitle("是否付费观看？")
                    .setNegativeButton("取消", (d, x) -> {
                        d.dismiss();
                    })
                    .setPositiveButton("购买", (d, x) -> {
                        d.dismiss();
                        // Choosing buy goes straight to order creation, without the certification
                        // check that showRichVideoBuy runs first.
                        goBuy();
                    })
                    .show();
            if (mVideoPlayerView != null) {
                mVideoPlayerView.pause();
            }
            return true;
        }

        // 弹幕Seek调整
        if (fromUser) {
            if (mDanmakuView != null) {
                // Only seeks made by the user are mirrored. Normal playback updates leave the
                // danmaku timeline alone.
                mDanmakuView.seekTo(currentPosition);
            }
        }

        return false;
    }

    /** 弹幕点击监听 */
    private static class OnDanmakuClickListener implements ControlView.OnDanmakuClickListener {
        /**
         * Routes the fullscreen danmaku toggle and input button to the same methods the header
         * uses, so both places share one state.
         */
        WeakReference<RichTextVideoActivity> weakReference;

        OnDanmakuClickListener(RichTextVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onDanmakuStateChanged() {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onDanmakuStateChanged();
            }
        }

        @Override
        public void onClickDanmaku(boolean inFull) {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onClickDanmaku(inFull);
            }
        }
    }

    /**
     * 视频购买
     */
    private void showRichVideoBuy() {
        // The checks run in order: certification first, then purchase state. A video that is free
        // or already bought (isLimitTime false) returns without a dialog. Confirming calls goBuy.
        if (RouteClientAgent.getInstance().showCertification(getContext(),0)) {
            return;
        }
        if (!isLimitTime) {
            // 已购买过
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("是否购买该视频？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBuy();
                    }
                })
                .show();
    }
    /**
     * Builds an order with exactly one item, priced at videoPrice (the current price) in both the
     * order and the item. The user, author, module and relate ids must be decimal integer strings;
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    private void goBuy(){
        ReqAddOrder reqAddOrder = new ReqAddOrder();
        reqAddOrder.setPrice(""+videoPrice);
        reqAddOrder.setStuId(Integer.parseInt(UICommentsAgent.getInstance().getUserId()));
        List<ReqAddOrder.ListBean> beanList = new ArrayList<>();
        ReqAddOrder.ListBean bean = new ReqAddOrder.ListBean();
        bean.setAuthorId(Integer.parseInt(mBuilder.getAuthorId()));
        bean.setModuleId(Integer.parseInt(mBuilder.getModuleId()));
        bean.setPrice(""+videoPrice);
        bean.setRelateId(Integer.parseInt( mBuilder.getRelateId()));
        bean.setStuId(Integer.parseInt(UICommentsAgent.getInstance().getUserId()));
        bean.setTitle(mBuilder.getTitle());
        beanList.add(bean);
        reqAddOrder.setList(beanList);
        submitAdd(reqAddOrder);
    }
    /**
     * Sends the order on an I/O thread and handles the result on the main thread. The subscription
     * is tied to this activity's lifecycle. A successful response opens the pay screen with the
     * price and order id the server returned. An unsuccessful response or an error shows its
     * message. The purchase itself is reported later through EventHasBuy.
     */
    public void submitAdd(ReqAddOrder reqAddOrder) {
        RetrofitManager.getInstance().mApis.submitAddOrder(BaseParams.createParams(), reqAddOrder)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(baseResponse -> {
                    if (baseResponse.getSuccess()) {
                        NowPayActivity.gotoNowPayActivity(context, ("" + baseResponse.getResult().getPrice()), baseResponse.getResult().getId());
                    } else {
                        ToastUtils.show(getContext(), baseResponse.getMessage());
                        Timber.d(baseResponse.getMessage());
                    }
                }, throwable -> {
                    ToastUtils.show(getContext(), throwable.getMessage());
                    Timber.d(throwable.getMessage());
                });
    }
    /**
     * 加入购物车
     */
    private void showRichVideoShop() {
        // Uses the same gates as showRichVideoBuy: certification first, then nothing when the
        // video is free or already bought. Confirming adds the video to the cart.
        if (RouteClientAgent.getInstance().showCertification(getContext(),0)) {
            return;
        }
        if (!isLimitTime) {
            // 已购买过
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("是否加入购物车？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addOneChart();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void addOneChart() {
        // The base parameters are extended with the student, module and relate ids that identify
        // the cart item.
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", UICommentsAgent.getInstance().getUserId());
        map.put("moduleId", mBuilder.getModuleId());
        map.put("relateId", mBuilder.getRelateId());

        RetrofitManager.getInstance().mApis.submitAddCart(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(baseResponse -> {
                    ArmsUtils.startActivity(ShopCartActivity.class);
                }, throwable -> {
                    ToastUtils.show(getContext(), "Error:" + throwable.getMessage());
                });
    }

    /**
     * 视频播放完成监听
     */
    private static class OnVideoCompletionListener implements IPlayer.OnCompletionListener {
        /**
         * Forwards completion to onCompletion, which starts the video again.
         */
        private WeakReference<RichTextVideoActivity> activityWeakReference;

        public OnVideoCompletionListener(RichTextVideoActivity skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onCompletion() {
            RichTextVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    /**
     * 连网状态切换监听
     */
    private class OnVideoConnectedListener implements AliVideoPlayerView.NetConnectedListener {
        /**
         * Both callbacks only update currentError. onNext reads it to decide whether to show the
         * offline tip.
         */
        WeakReference<RichTextVideoActivity> weakReference;

        public OnVideoConnectedListener(RichTextVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }
    }

    /**
     * 视频菜单（购买）监听
     */
    private static class OnVideoMenuListener implements ControlView.OnMenuClickListener {
        /**
         * The buy button inside the player controls leads to the same confirmation flow as the
         * page's buy row.
         */
        private WeakReference<RichTextVideoActivity> activityWeakReference;

        public OnVideoMenuListener(RichTextVideoActivity skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onClickBuy() {
            RichTextVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.showRichVideoBuy();
            }
        }
    }

    /**
     * 第一帧渲染事件监听
     */
    private static class OnFirstFrameInfoListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<RichTextVideoActivity> activityWeakReference;

        public OnFirstFrameInfoListener(RichTextVideoActivity skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onRenderingStart() {
            RichTextVideoActivity activity = activityWeakReference.get();
            // 暂时无用
        }
    }

    /**
     * 视频清晰度切换监听
     */
    private static class OnChangeQualityListener implements com.aliyun.vodplayerview.listener.OnChangeQualityListener {
        /**
         * Shows one toast for a successful quality change and another for a failed one. The
         * quality name and the failure code are not shown.
         */
        private WeakReference<RichTextVideoActivity> activityWeakReference;

        public OnChangeQualityListener(RichTextVideoActivity skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            RichTextVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualitySuccess(finalQuality);
            }
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            RichTextVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualityFail(code, msg);
            }
        }
    }

    /**
     * 视频停止播放监听
     */
    private static class OnVideoStoppedListener implements OnStoppedListener {
        /**
         * Forwards the stop event to onStopped while the activity still exists.
         */
        private WeakReference<RichTextVideoActivity> activityWeakReference;

        public OnVideoStoppedListener(RichTextVideoActivity skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onStop() {
            RichTextVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    /**
     * 视频点击监听
     */
    private class OnVideoPlayViewClickListener implements AliVideoPlayerView.OnPlayerViewClickListener {

        /**
         * The download button shares lastClickMills with the show-more button. A tap within 1000
         * ms of the previous accepted tap on either one is ignored. Example: taps at t and t+800
         * ms start one download request, and a tap at t+1200 ms goes through.
         */
        private WeakReference<RichTextVideoActivity> weakReference;

        public OnVideoPlayViewClickListener(RichTextVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onDownload(AliyunScreenMode screenMode,AliVideoPlayerView.PlayViewType viewType) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickMills <= 1000) {
                return;
            }
            lastClickMills = clickTime;
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().onDownload();
            }
        }
    }

    /**
     * 网络断开
     */
    private void onNetUnConnected() {
        // Remembers that the network is down so later checks can show the offline tip.
        currentError = ErrorInfo.UnConnectInternet;
    }

    /**
     * 网络重连
     *
     * @param isReconnect 是否重连
     */
    private void onReNetConnected(boolean isReconnect) {
        // Both a fresh connection and a reconnection reset the state to Normal; isReconnect does
        // not change the outcome.
        currentError = ErrorInfo.Normal;
    }

    /**
     * Shows the player's offline error tip only when the last network callback reported a
     * disconnect; otherwise it returns without doing anything.
     */
    private void onNext() {
        if (currentError == ErrorInfo.UnConnectInternet) {
            mVideoPlayerView.showErrorTipView(4014, "-1", "当前网络不可用");
            return;
        }
    }

    private void onChangeQualitySuccess(String finalQuality) {
        FixedToastUtils.show(getApplicationContext(), getString(R.string.log_change_quality_success));
    }

    void onChangeQualityFail(int code, String msg) {
        FixedToastUtils.show(getApplicationContext(), getString(R.string.log_change_quality_fail));
    }

    private void onStopped() {

    }

    // 视频状态
    private ErrorInfo currentError = ErrorInfo.Normal;

    /**
     * Timestamp of the last accepted download or show-more tap. It starts at 0, so the first tap
     * always passes the 1000 ms check.
     */
    private long lastClickMills;

    /**
     * Reapplies the layout for the current orientation, turns autoplay back on (onStop turns it
     * off) and resumes the player and the danmaku.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatePlayerViewMode();
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setAutoPlay(true);
            mVideoPlayerView.onResume();
        }
        if (mDanmakuView != null) {
            mDanmakuView.resume();
        }
    }

    /**
     * Releases the danmaku view after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mDanmakuView != null) {
            mDanmakuView.release();
        }
    }

    /**
     * Pauses only the danmaku here; the player is stopped in onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
    }

    /**
     * Turns autoplay off before stopping so the player does not start again while the page is
     * hidden. onResume turns it back on.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setAutoPlay(false);
            mVideoPlayerView.onStop();
        }

        if (mDanmakuView != null) {
            mDanmakuView.stop();
        }
    }

    /**
     * 播放完成后重新播放
     */
    private void onCompletion() {
        // The player field is set to null in onDestroy, so a late completion callback is ignored.
        if (mVideoPlayerView == null) return;
        mVideoPlayerView.start();
    }

    /**
     * After a rotation, the player is laid out again, an open more-dialog is fitted to the
     * player's screen mode, and the danmaku view is told the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
        if (mVideoPlayerView != null) {
            if (showMoreDialog != null) {
                showMoreDialog.setLayoutBySreenMode(mVideoPlayerView.getScreenMode());
            }
        }
        if (mDanmakuView != null) {
            mDanmakuView.changeConfiguration(newConfig.orientation);
        }
    }

    /**
     * In portrait, fullscreen is cleared and the player height is set to 9/16 of the screen width:
     * 1080 px gives 607 px (607.5 truncated). In landscape, the player fills its parent; immersive
     * fullscreen flags are set only on devices not matched by isStrangePhone. The player's parent
     * must provide LinearLayout.LayoutParams, or the casts throw ClassCastException.
     */
    private void updatePlayerViewMode() {
        if (mVideoPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoPlayerView.setSystemUiVisibility(View.VISIBLE);
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mVideoPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mVideoPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mVideoPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }

        }
    }

    /**
     * The player is destroyed and its field set to null before super.onDestroy. Removing the
     * download listener stops the download manager from calling back into this activity after it
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.onDestroy();
            mVideoPlayerView = null;
        }
        super.onDestroy();

        if (mDanmakuView != null) {
            mDanmakuView.release();
        }

        if(mAliyunDownloadManager != null && mDownloadListener != null){
            mAliyunDownloadManager.removeDownloadInfoListener(mDownloadListener);
        }
    }

    /**
     * The player view sees each key first. When it reports false, false is returned without
     * calling the default handling. When it reports true, the key also goes on to the activity's
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mVideoPlayerView != null) {
            boolean handler = mVideoPlayerView.onKeyDown(keyCode, event);
            if (!handler) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the orientation layout again on every focus change, so the fullscreen flags are set
     * again when the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * In small-screen mode it opens the parent's menu dialog instead. In fullscreen it builds a
     * settings dialog seeded with the current speed and volume. The dialog is kept in
     * showMoreDialog so onConfigurationChanged can fit it to the new mode.
     */
    private void showMore(RichTextVideoActivity activity) {
        // 非全屏时弹出设置菜单
        if (mVideoPlayerView.getScreenMode() == AliyunScreenMode.Small) {
            showMoreMenuDialog();
            return;
        }
        showMoreDialog = new AlivcShowMoreDialog(activity, mVideoPlayerView.getScreenMode());
        // 初始化参数
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(mVideoPlayerView.getCurrentSpeed());
        moreValue.setVolume((int) mVideoPlayerView.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(activity, moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        // 设置速度回调
        showMoreView.setOnSpeedCheckedChangedListener((RadioGroup group, int checkedId) -> {
            // Each radio button id maps to one speed value. An id not in this list leaves the
            // speed unchanged.
            if (checkedId == R.id.rb_speed_half) {
                mVideoPlayerView.changeSpeed(SpeedValue.Half);
            } else if (checkedId == R.id.rb_speed_normal) {
                mVideoPlayerView.changeSpeed(SpeedValue.One);
            } else if (checkedId == R.id.rb_speed_onequartern) {
                mVideoPlayerView.changeSpeed(SpeedValue.OneQuartern);
            } else if (checkedId == R.id.rb_speed_onehalf) {
                mVideoPlayerView.changeSpeed(SpeedValue.OneHalf);
            } else if (checkedId == R.id.rb_speed_twice) {
                mVideoPlayerView.changeSpeed(SpeedValue.Twice);
            }
        });

        // 亮度回调
        if (mVideoPlayerView != null) {
            showMoreView.setBrightness(mVideoPlayerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The brightness slider changes the window right away and also records the value
                // on the player, which keeps the same 0–255 value as the gesture listener.
                setWindowBrightness(progress);
                if (mVideoPlayerView != null) {
                    mVideoPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

        // 声音回调
        if (mVideoPlayerView != null) {
            showMoreView.setVoiceVolume(mVideoPlayerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The volume slider's 0–100 progress becomes a 0–1 volume: 50 gives 0.5f.
                mVideoPlayerView.setCurrentVolume(progress / 100.0f);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

    }

    /**
     * 播放器存在时拦截删除键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false without calling super means the delete key is not passed on to this
        // window's views while a player exists.
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && mVideoPlayerView != null) {
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 下载回调接口
     */
    private static class MyDownloadInfoListener implements AliyunDownloadInfoListener {
        /**
         * Relays download events. A weak reference lets callbacks from the download manager arrive
         * after this activity is gone without keeping it alive. Only onPrepared, onStart,
         * onCompletion, onError and the two delete callbacks do any work.
         */
        private WeakReference<RichTextVideoActivity> weakReference;
        public MyDownloadInfoListener(RichTextVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // 按文件大小升序排列
            Collections.sort(infos,(mediaInfo,otherMedia) -> {
                if(mediaInfo.getSize() > otherMedia.getSize()){
                    return 1;
                }else if(mediaInfo.getSize() < otherMedia.getSize()){
                    return -1;
                }
                return 0;
            });
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onDownloadPrepared(infos);
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onStart(AliyunDownloadMediaInfo mediaInfo) {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                // The first progress event of a download opens the progress dialog.
                // showDownloadDialog does not open a second one while one is showing.
                activity.showDownloadDialog(mediaInfo);
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo mediaInfo, int progress) {

        }

        @Override
        public void onStop(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                // 更新下载状态
                activity.mIsLoadDownloadInfo = false;
                activity.dismissDownloadDialog();
            }
        }

        @Override
        public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode code, String msg, String requestId) {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                // For the two authorization-expiry codes, a new authorization is fetched and the
                // download prepared again; the dialog and the in-progress flag stay as they are.
                // For any other error the dialog closes, the flag clears and the code and message
                // are shown.
                if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue() ||
                        code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
                    activity.refreshDownloadAuth();
                } else {
                    activity.dismissDownloadDialog();
                    activity.mIsLoadDownloadInfo = false;
                    Toast.makeText(activity, "下载失败(" + code.getValue() + "): " + msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo mediaInfo) {
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo deleteInfo) {
            // Keeps VideoDownloadClient's stored list in step with deletions made through the
            // manager.
            VideoDownloadClient.removeDownloadMedia(deleteInfo);
        }

        @Override
        public void onDeleteAll() {
            VideoDownloadClient.removeAllDownloadMedia();
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {
        }
    }

    /**
     * 亮度调节监听
     */
    private static class OnVideoScreenBrightnessListener implements AliVideoPlayerView.OnScreenBrightnessListener {
        /**
         * The brightness gesture on the player follows the same path as the settings slider: the
         * window changes first, then the player records the value.
         */
        private WeakReference<RichTextVideoActivity> weakReference;

        public OnVideoScreenBrightnessListener(RichTextVideoActivity activity) {
            weakReference = new WeakReference<RichTextVideoActivity>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.setWindowBrightness(brightness);
                if (activity.mVideoPlayerView != null) {
                    activity.mVideoPlayerView.setScreenBrightness(brightness);
                }
            }
        }
    }

    /**
     * 视频更多点击监听
     */
    private static class onShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        /**
         * Applies the same 1000 ms throttle as the download button, reading and writing the
         * activity's shared lastClickMills.
         */
        WeakReference<RichTextVideoActivity> weakReference;

        onShowMoreClickLisener(RichTextVideoActivity activity) {
            this.weakReference = new WeakReference<RichTextVideoActivity>(activity);
        }

        @Override
        public void showMore() {
            RichTextVideoActivity activity = weakReference.get();
            if (activity != null) {
                long clickTime = System.currentTimeMillis();
                if (clickTime - activity.lastClickMills <= 1000) {
                    return;
                }
                activity.lastClickMills = clickTime;
                activity.showMore(activity);
            }
        }
    }


    /**
     * 购买成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHasBuy event) {
        // Runs on the main thread. Only events flagged as refresh events unlock the video.
        if (event.isRefreshEvent()) {
            onRichTextBuy();
        }
    }

    // 购买成功后刷新状态
    private void onRichTextBuy() {
        // Clearing isLimitTime stops onVideoPositionChanged from pausing at the preview limit, and
        // playback and danmaku continue from where they were paused. The buy label and the player
        // price are updated here. The detail is requested again with payVerify true, only to load
        // the download permission.
        isLimitTime = false;
        if (mVideoPlayerView != null) {
            mVideoPlayerView.start();
        }
        if (mDanmakuView != null) {
            mDanmakuView.resume();
        }

        ((TextView) findViewById(R.id.tv_rich_video_buy)).setText("已购买");
        if (mVideoPlayerView != null) {
            mVideoPlayerView.setVideoPrice(false, videoPrice);
        }
        getPresenter().getRichVideoDescribe(true, mBuilder.getModuleId(),mBuilder.getRelateId(),mBuilder.getAuthorId());
    }

    // 下载参数
    private VideoDownloadDialog mDownloadDialog;
    //下载是否可用标记
    private boolean isDownloadable;
    // 禁止下载原因
    private String downReason;

    /**
     * 判断能否下载，可以则根据认证信息开始下载流程
     */
    private void onDownload() {
        // Checks run in order: the server's download permission (showing its reason, or a default
        // message when it gave none), then the purchase state, then whether an authorization
        // request is already running.
        if (!isDownloadable) {
            ToastUtil.showMessage(downReason == null ? "该视频暂不支持下载" : downReason);
            return;
        }

        if (isLimitTime) {
            ToastUtil.showMessage("请购买后下载该视频");
            return;
        }

        // The flag is set even when a load is already in progress, so repeated taps start only one
        // auth request. It is cleared again on prepare, on completion, on non-expiry errors and
        // when the auth request fails or returns no data.
        if (!mIsLoadDownloadInfo) {
            downloadVideoByAuth();
        }
        mIsLoadDownloadInfo = true;
    }

    /**
     * Stops playback before opening the download list, so audio does not continue behind it. The
     * list is opened for a result with request code 1.
     */
    private void onDownloadCompletion() {
        if (mVideoPlayerView != null) mVideoPlayerView.onStop();
        Intent intent = new Intent(this, VideoDownloadListActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Created together with the download manager on the first download, and removed from it in
     * onDestroy.
     */
    private MyDownloadInfoListener mDownloadListener;
    /**
     * 判断是否正在加载清晰度
     **/
    private boolean mIsLoadDownloadInfo = false;
    // 下载管理器
    private AliyunDownloadManager mAliyunDownloadManager;

    /**
     * 根据视频id,认证信息等进行下载
     */
    private void downloadVideoByAuth() {
        // The manager and its listener are created and linked only on the first download, so
        // repeated downloads do not add listeners twice. The authorization result prepares the
        // download, and the per-quality infos arrive in MyDownloadInfoListener.onPrepared. A
        // failed request or null data clears the in-progress flag so another tap can try again.
        if (mAliyunDownloadManager == null) {
            mAliyunDownloadManager = VideoDownloadClient.getInstance(this).ensureDownloadManagerConfig();
            mDownloadListener = new MyDownloadInfoListener(this);
            mAliyunDownloadManager.addDownloadInfoListener(mDownloadListener);
        }

        getPresenter().getRichVideoAuth(mBuilder.getRelateId(),mBuilder.getRelateId(),new ResponseDataCallback<PlayAuth>() {
            @Override
            public boolean onFail(int errCode, String errMsg) {
                mIsLoadDownloadInfo = false;
                return false;
            }

            @Override
            public void onSuccess(PlayAuth data) {
                if (data == null) {
                    mIsLoadDownloadInfo = false;
                    return;
                }

                if (mVideoQuality == null) {
                    mVideoQuality = Definition.DEFINITION_AUTO.getName();
                }

                // Sets the static parameter type the same way setPlayAuth does, then fixes the
                // region on the authorization before preparing.
                PlayParameter.PLAY_PARAM_TYPE = "vidsts";
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(data.getVideoId());
                vidAuth.setPlayAuth(data.getPlayAuth());
                vidAuth.setRegion("cn-shanghai");

                mAliyunDownloadManager.setVidAuth(vidAuth);
                mAliyunDownloadManager.prepareDownload(vidAuth);
            }
        });
    }

    /**
     * 下载准备完成后，弹出清晰度选择列表
     *
     * @param infos 视频列表参数
     */
    private void onDownloadPrepared(final List<AliyunDownloadMediaInfo> infos) {
        // Shows each prepared media info by its quality name, in the size order chosen by the
        // listener. The chosen name is matched back to the first info with that name. An info
        // already recorded in VideoDownloadClient starts downloading again only when its saved
        // file is missing; otherwise a duplicate warning is shown. A new info is tagged with the
        // relate id, started and recorded.
        ArrayList<String> beanArrayList = new ArrayList<>();
        for (AliyunDownloadMediaInfo info : infos) {
            String nameString = QualityItem.getItem(this, info.getQuality(), false).getName();
            beanArrayList.add(nameString);
        }

        mAlivcListSelectorDialogFragment = new AlivcListSelectorDialogFragment.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setItemColor(ContextCompat.getColor(this, com.aliyun.vodplayer.R.color.alivc_common_font_red_wine))
                .setUnItemColor(ContextCompat.getColor(this, com.aliyun.vodplayer.R.color.alivc_common_font_black))
                .setNewData(beanArrayList)
                .setDialogAnimationRes(com.aliyun.vodplayer.R.style.Dialog_Animation)
                .setOnListItemSelectedListener(new AlivcListSelectorDialogFragment.OnListItemSelectedListener() {

                    private File mFile;
                    private String mPath;

                    @Override
                    public void onClick(String name) {
                        // 点击之后，设置视频的信息
                        for (AliyunDownloadMediaInfo info : infos) {
                            String nameString = QualityItem.getItem(RichTextVideoActivity.this, info.getQuality(), false).getName();
                            if (nameString.equals(name)) {
                                if (VideoDownloadClient.containsDownloadMedia(info)) {
                                    AliyunDownloadMediaInfo aliyunDownloadMediaInfo = VideoDownloadClient.getDownloadMedia(info);
                                    // 创建下载文件
                                    mPath = aliyunDownloadMediaInfo.getSavePath();
                                    if (TextUtils.isEmpty(mPath)) {
                                        mPath = "";
                                    }
                                    mFile = new File(mPath);
                                    if (!mFile.exists()) {
                                        mAliyunDownloadManager.startDownload(info);
                                    } else {
                                        Toast.makeText(RichTextVideoActivity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // The relate id is set before the info is recorded, so the
                                    // saved download entry can be linked back to this video.
                                    info.setRelateId(mBuilder.getRelateId());
                                    mAliyunDownloadManager.startDownload(info);
                                    VideoDownloadClient.addDownloadMedia(info);
                                }
                                break;
                            }
                        }
                    }
                }).create().show();

        // Closes any progress dialog and preselects an entry in the picker. Clearing the flag lets
        // the next tap send a new authorization request.
        dismissDownloadDialog();
        if (mAlivcListSelectorDialogFragment != null) {
            mAlivcListSelectorDialogFragment.setPosition(QualityItem.getItem(this, "", false).getName());
        }
        mIsLoadDownloadInfo = false;
    }

    /**
     * Gets a new authorization and prepares the download again after an expiry error. It uses
     * mAliyunDownloadManager without a null check; this holds because its only caller is the
     * listener registered on that manager. The in-progress flag is not changed here.
     */
    private void refreshDownloadAuth() {
        getPresenter().getRichVideoAuth(mBuilder.getRelateId(),mBuilder.getRelateId(),new ResponseDataCallback<PlayAuth>() {
            @Override
            public void onSuccess(PlayAuth data) {
                if (data == null) return;

                if (mVideoQuality == null) {
                    mVideoQuality = Definition.DEFINITION_AUTO.getName();
                }

                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(data.getVideoId());
                vidAuth.setPlayAuth(data.getPlayAuth());
                vidAuth.setRegion("cn-shanghai");

                mAliyunDownloadManager.setVidAuth(vidAuth);
                mAliyunDownloadManager.prepareDownload(vidAuth);
            }
        });
    }

    /**
     * Creates the dialog on first use. Its "watch" action only closes it; its "manage" action
     * closes it and opens the download list. It is shown only when not already showing, so several
     * start events share one dialog.
     */
    void showDownloadDialog(AliyunDownloadMediaInfo info) {
        if (mDownloadDialog == null) {
            mDownloadDialog = new VideoDownloadDialog(this, new VideoDownloadDialog.FunctionCallback() {
                @Override
                public void gotoVideoWatch(Dialog dialog) {
                    dismissDownloadDialog();
                }

                @Override
                public void gotoDownloadManager(Dialog dialog) {
                    dismissDownloadDialog();
                    onDownloadCompletion();
                }
            });
        }

        if (!mDownloadDialog.isShowing()) {
            mDownloadDialog.show();
        }
    }

    /**
     * Setting the field to null makes the next showDownloadDialog build a fresh dialog with new
     * callbacks.
     */
    void dismissDownloadDialog() {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
            mDownloadDialog = null;
        }
    }

    /**
     * 视频副内容
     */
    private String mVideoId;
    /**
     * When not empty, playback uses this URL directly, and the preview limit in
     * onVideoPositionChanged is not enforced.
     */
    private String mVideoPath;

    /**
     * 头部信息控件
     */
    private ImageView ivContentFlag;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvVideoCategory;
    private TextView tvVideoCode;
    private TextView tvVideoOriTag;
    /**
     * Formatted by setDanmakuCount; stays null until the header is inflated, which that method
     * checks.
     */
    private TextView tvDanmaCount;
    private TextView tvWatchCount;

    /**
     * 记录用户选择的清晰度
     */
    private String mVideoQuality;
    /**
     * 更多dialog，横屏模式时弹出
     */
    private AlivcShowMoreDialog showMoreDialog;

    /*
     * ==================== 弹幕相关 ====================
     */
    // 弹幕状态
    private boolean danmakuState;
    private ImageView ivDanmaku;
    /**
     * Replaced with a new dialog on every input request; the submit callback dismisses the current
     * one.
     */
    private VideoInputDialog mDanmakuDialog;
    //弹幕View
    private UIDanmakuView mDanmakuView;
    /**
     * The count shown in the header; a successful post increases it by one.
     */
    private int danmakuCount;
    /**
     * Set to null in onDestroy; the lifecycle and callback methods check it before use.
     */
    private AliVideoPlayerView mVideoPlayerView;
    /**
     * Replaced by a new picker each time download infos are prepared.
     */
    private AlivcListSelectorDialogFragment mAlivcListSelectorDialogFragment;

    /**
     * The current price from the detail response. It is used for both order prices and passed to
     * the player controls.
     */
    private int videoPrice;
}
