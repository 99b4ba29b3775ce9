/*
 * gotoLiveEndDetail passes the preview and anchor ids as extras, and initData reads them back and
 * asks the presenter for the detail. The presenter answers through showLiveDetail, which fills the
 * five views, or showLiveDetailFail, which shows a toast. Both the back button and the base
 * class's leave path go through showLeaveDialog, which finishes at once.
 */
package com.briletix.atteacher.mvp.ui.activity.live.detail;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.business.room.api.mvp.factory.CreatePresenter;
import com.company.business.room.util.TimeUtil;
import com.company.component.comment.image.ImageLoaderImpl;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 直播结束：the ended live's title, cover, duration, viewers and likes (app3/live/getDetail).
 * Leaving it returns RESULT_OK to the live screen that started it.
 */
@CreatePresenter(LiveDetailPresenter.class)
public class LiveEndDetailActivity extends LiveBaseActivity<LiveDetailPresenter> implements LiveDetailView {

    private ImageView ivLiveCover;
    private TextView tvLiveTitle;
    private TextView tvLiveDuration;
    private TextView tvLiveWatch;
    private TextView tvLiveLikes;

    /**
     * The caller gets requestCode back together with RESULT_OK when this screen closes.
     */
    public static void gotoLiveEndDetail(Activity activity, String previewId, String anchorId, int requestCode) {
        Intent intent = new Intent(activity, LiveEndDetailActivity.class);
        intent.putExtra("previewId", previewId);
        intent.putExtra("anchorId", anchorId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_end_detail;
    }

    @Override
    protected void initView() {
        ivLiveCover = findViewById(R.id.iv_live_cover);
        tvLiveTitle = findViewById(R.id.tv_live_title);
        tvLiveDuration = findViewById(R.id.tv_live_duration);
        tvLiveWatch = findViewById(R.id.tv_live_watch);
        tvLiveLikes = findViewById(R.id.tv_live_likes);
        findViewById(R.id.btn_live_end_back).setOnClickListener(v -> showLeaveDialog(true));
    }

    @Override
    protected void initData() {
        super.initData();
        // These fields are inherited from LiveBaseActivity; they are null if the screen was
        // started without these extras.
        mPreviewId = getIntent().getStringExtra("previewId");
        mAnchorId = getIntent().getStringExtra("anchorId");
        // The numeric userId is sent as a string.
        getPresenter().getLiveDetail(String.valueOf(userId), mPreviewId, mAnchorId);
    }

    @Override
    protected void setKeepScreenOn() {

    }

    @Override
    public void showLiveDetail(int code, LiveDetailData data) {
        // The result code is not checked, so data must be non-null whenever this is called.
        tvLiveTitle.setText(data.getTitle());
        new ImageLoaderImpl().loadImage(this, data.getCover()).into(ivLiveCover);
        // The duration is in seconds.
        tvLiveDuration.setText("直播时长 " + TimeUtil.stringForTimeHMS(data.getDuration(), "%02d:%02d:%02d"));
        // A count of 120 shows as "观看 120".
        tvLiveWatch.setText("观看 " + data.getWatch());
        tvLiveLikes.setText("点赞 " + data.getLikes());
    }

    @Override
    public void showLiveDetailFail(int errCode, String errMsg) {
        // Falls back to a fixed text when the server sends no message.
        ToastUtil.showMessage(errMsg != null ? errMsg : "获取直播详情失败");
    }

    @Override
    public void onSubmitFocus(boolean isFocus) {

    }

    /**
     * Leaving needs no confirmation: the live is over.
     */
    @Override
    protected void showLeaveDialog(boolean isEnd) {
        setResult(RESULT_OK);
        finish();
    }
}
