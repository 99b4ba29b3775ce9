/*
 * Collects a long video's title, summary, price, category, cover, declarations and publish time,
 * checks them and hands the video to the presenter for upload. onCreate binds the views, sets up
 * the length counters and the allowed duration range, then initData reads the signed-in user to
 * fill stuId and the team flag and to initialise the presenter. Submitting validates the inputs,
 * opens a modal progress popup and passes the merged request parameters plus the local video path
 * to the presenter. The presenter's callbacks then update the progress, close the screen on
 * success or dismiss the popup on failure.
 */
package com.briletix.atteacher.mvp.ui.activity.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.business.video.base.VideoBaseActivity;
import com.company.business.video.base.mvp.factory.CreatePresenter;
import com.company.business.video.ui.publish.VideoUploadLongPresenter;
import com.company.business.video.ui.publish.VideoUploadView;
import com.company.common.retrofit.uitls.BaseParams;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitLongVod;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadCoverPreview;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDeclareView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDomainView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadTimerView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadVideoPreview;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadingDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.util.Map;

/**
 * 上传视频界面
 */
@CreatePresenter(VideoUploadLongPresenter.class)
public class UploadLongVideoActivity extends VideoBaseActivity<VideoUploadLongPresenter> implements VideoUploadView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.ivQuery)
    ImageView ivQuery;

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvTitleNum)
    TextView tvTitleNum;

    @BindView(R.id.etIntro)
    EditText etIntro;
    @BindView(R.id.tvIntroNum)
    TextView tvIntroNum;

    @BindView(R.id.etCoin)
    EditText etCoin;

    @BindView(R.id.v_upload_domain)
    UploadDomainView mDomainView;


    @BindView(R.id.rlPrice)
    RelativeLayout rlPrice;

    @BindView(R.id.v_upload_video)
    UploadVideoPreview mVideoPreview;

    @BindView(R.id.v_upload_cover)
    UploadCoverPreview mCoverPreview;

    @BindView(R.id.v_upload_declare)
    UploadDeclareView mDeclareView;

    @BindView(R.id.v_upload_timer)
    UploadTimerView mTimerView;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvTips)
    TextView tvTips;

    private UploadingDialog uploadingDialog;
    private BasePopupView popupView;

    /**
     * Student id sent with the request; it stays 0 when no user is signed in at initData, and in
     * that case the presenter is never initialised.
     */
    int stuId = 0;
    /**
     * Set when the user's certification has a positive org id; team users have category and price
     * hidden and skip the category check on submit.
     */
    boolean isTeam = false;

    @OnClick({R.id.btn_activity_back, R.id.btnSubmit})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_back:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_long_video);
        ButterKnife.bind(this);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("发布视频");
        // The counters cap the title at 30 and the summary at 120 UTF-16 characters.
        etTitle.addTextChangedListener(new InputTextWatcher(tvTitleNum, 30));
        etIntro.addTextChangedListener(new InputTextWatcher(tvIntroNum, 120));
        // Non-positive constants fall back to defaults in seconds: 180 (3 minutes) minimum and
        // 10800 (3 hours) maximum.
        mVideoPreview.setMinSecond(Constants.LONG_VIDEO_MIN > 0 ? Constants.LONG_VIDEO_MIN : 3 * 60);
        mVideoPreview.setMaxSecond(Constants.LONG_VIDEO_MAX > 0 ? Constants.LONG_VIDEO_MAX : 3 * 60 * 60);
        initData();
    }

    public void initData() {
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            this.stuId = user.getId();
            Certify certify = user.getCertify();
            if (certify != null && certify.getOrgId() > 0) {
                isTeam = true;
                mDomainView.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);
            }

            getPresenter().init(stuId, false);
        }
        if (Constants.LONG_VIDEO_MIN > 0) {
            // Integer division rounds down, so a minimum of 200 seconds reads as 3 minutes.
            this.tvTips.setText(new StringBuilder("(视频需超过").append(Constants.LONG_VIDEO_MIN / 60).append("分钟，否则无法读取显示)").toString());
        }
    }

    @Override
    protected void initScreen() {
        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes the stop on to the video preview so it can react to the activity leaving the
        // screen.
        if (mVideoPreview != null) {
            mVideoPreview.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPreview != null) {
            mVideoPreview.onDestroy();
        }
    }

    /**
     * Time of the last accepted submit attempt, used to reject taps that come within 500 ms of it.
     */
    private long lastSubmitMills;

    private void submit() {
        long currentMilles = System.currentTimeMillis();
        if (currentMilles - lastSubmitMills < 500) {
            ToastUtil.showMessage("请勿重复提交！");
            return;
        }
        // The timestamp is updated before validation, so an attempt that fails validation also
        // starts a new 500 ms window.
        lastSubmitMills = currentMilles;
        String title = etTitle.getText().toString();
        String intro = etIntro.getText().toString();
        String coin = etCoin.getText().toString();
        // Checks run in a fixed order and stop at the first failure with a toast: title, summary,
        // category (non-team only), local video, local cover, then uploaded cover URL.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortText("请填写标题");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtils.showShortText("请填写简介");
            return;
        }
        String domain = mDomainView.getDomain();
        String domainIds = mDomainView.getDomainIds();
        String domainCodes = mDomainView.getDomainCodes();
        if (!this.isTeam && TextUtils.isEmpty(domain)) {
            ToastUtils.showShortText("请选择分类");
            return;
        }
        String localVideo = mVideoPreview.getVideoUri();
        if (TextUtils.isEmpty(localVideo)) {
            ToastUtils.showShortText("请先选择视频");
            return;
        }
        String localCover = mCoverPreview.getCoverUri();
        if (TextUtils.isEmpty(localCover)) {
            ToastUtils.showShortText("请选择封面");
            return;
        }
        // A local cover alone is not enough; the cover must already have a remote URL, and the
        // toast separates an upload still in progress from one that must be redone.
        String cover = mCoverPreview.getCoverUrl();
        if (TextUtils.isEmpty(cover)) {
            String msg = mCoverPreview.isUploading() ? "正在上传封面，请稍后..." : "请重新上传封面";
            ToastUtils.showShortText(msg);
            return;
        }
        // The popup is shown before the presenter starts, so progress callbacks find
        // uploadingDialog already set.
        showUploadingDialog();

        ReqSubmitLongVod req = new ReqSubmitLongVod();
        req.setStuId(stuId);
        req.setTitle(title);
        req.setSummary(intro);
        req.setPrice(coin);
        // The same coin text is sent as both price and current price; it is not checked, so an
        // empty or hidden price field sends an empty string.
        req.setCurrentPrice(coin);
        req.setDomain(domain);
        req.setDomainIds(domainIds);
        req.setDomainCodes(domainCodes);
        req.setCover(cover);
        req.setOriginal(mDeclareView.getOriginal());
        req.setReprint(mDeclareView.getReprint());
        req.setOriginalTag(mDeclareView.getOriginalTag());
        req.setPublishTime(mTimerView.getPublishTime());
        // Duration comes in milliseconds and is sent as whole seconds, e.g. 185500 becomes "185".
        req.setDuration("" + (mVideoPreview.getVideoDuration() / 1000));
        // Request fields are flattened into a map on top of the common base parameters, so a
        // request field with the same key replaces the base value.
        Map<String, String> params = BaseParams.createParams();
        params.putAll(JsonHelper.beanToMap(req, true));
        getPresenter().start(params, localVideo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCoverPreview.onActivityResult(requestCode, resultCode, data);
        mVideoPreview.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onVideoFinished() {
        // Each presenter callback switches to the main thread before touching views, whatever
        // thread it is called from.
        runOnUiThread(() -> {
            ToastUtils.showShortText("视频发布成功");
            finish();
        });
    }

    @Override
    public void onVideoProgress(long current, long total) {
        runOnUiThread(() -> {
            if (uploadingDialog != null) {
                // Percent is computed in long arithmetic and capped at 100, e.g. 512 of 1024 bytes
                // gives 50.
                long percent = current * 100 / total;
                int progress = percent < 100 ? (int) percent : 100;
                uploadingDialog.setUploadProgress(progress);
            }
        });
    }

    @Override
    public void onVideoFail(String msg) {
        runOnUiThread(() -> {
            // Dismissing the popup returns the user to the form with the entered values kept for
            // another submit; a null message dismisses it silently.
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            }
            if (msg != null) {
                ToastUtils.showShortText(msg);
            }
        });
    }

    /**
     * A new dialog and popup are built on each submit, replacing the previous references.
     */
    protected void showUploadingDialog() {
        uploadingDialog = new UploadingDialog(this);
        popupView = new XPopup.Builder(this)
                .hasShadowBg(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void beforeDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        // Returning true consumes the back key, and outside touches are disabled
                        // below, so the user cannot close the popup while uploading.
                        return true;
                    }
                })
                .dismissOnTouchOutside(false)
                .asCustom(uploadingDialog);
        if (!popupView.isShow()) popupView.show();
    }

    /**
     * Keeps an EditText at or under maxLength characters and shows the count as "n/max" in
     * countText.
     */
    static class InputTextWatcher implements TextWatcher {
        private TextView countText;
        private final int maxLength;

        InputTextWatcher(TextView countText, int maxLength) {
            this.countText = countText;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            int textLength = text.length();
            if (textLength > maxLength) {
                // Deleting here fires afterTextChanged again with the trimmed text, which then
                // updates the counter; e.g. pasting to 35 characters with a max of 30 cuts to 30
                // and shows "30/30".
                s.delete(maxLength, text.length());
            } else {
                countText.setText(textLength + "/" + maxLength);
            }
        }
    }
}
