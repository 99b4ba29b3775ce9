/*
 * Activity screen for publishing a short video: it gathers a title, category, video file, cover,
 * declaration options and publish time. On submit it checks these in a fixed order and packs them
 * into a request that becomes a string map. It hands that map and the local video path to the
 * presenter. The presenter reports back through the VideoUploadView callbacks, which update or
 * close a modal progress dialog, show messages and finish the screen on success. Setup in onCreate
 * must run before any submit, because initData fills the student id and team flag that submit
 * relies on.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.business.video.base.VideoBaseActivity;
import com.company.business.video.base.mvp.factory.CreatePresenter;
import com.company.business.video.ui.publish.VideoUploadShortPresenter;
import com.company.business.video.ui.publish.VideoUploadView;
import com.company.common.retrofit.uitls.BaseParams;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.briletix.atteacher.app.XswApplication;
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

@CreatePresenter(VideoUploadShortPresenter.class)
public class UploadShortVideoActivity extends VideoBaseActivity<VideoUploadShortPresenter> implements VideoUploadView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.v_upload_domain)
    UploadDomainView mDomainView;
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

    private BasePopupView popupView;
    private UploadingDialog uploadingDialog;

    /**
     * Time of the last submit that passed the double-tap guard. It starts at 0, so the first
     * submit always gets through.
     */
    private long lastSubmitMills;

    /**
     * Stays 0 and isTeam stays false when no user is logged in, since initData then sets neither
     * one.
     */
    int stuId = 0;
    boolean isTeam = false;

    /**
     * Routes clicks from the two bound buttons; the ids are wired by the generated binding class.
     */
    @OnClick({R.id.btnSubmit, R.id.btn_activity_back})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_back:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_short_video);
        ButterKnife.bind(this);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("发布短视频");

        // Limits the title to 30 characters and keeps the counter label in step with it.
        etTitle.addTextChangedListener(new InputTextWatcher(tvNum, 30));

        // Passes 15 and 300 as the minimum and maximum seconds to the video picker, with portrait
        // mode and the thumbnail taken at position 0.
        mVideoPreview.setMinSecond(15);
        mVideoPreview.setMaxSecond(300);
        mVideoPreview.setLandscapeMode(false);
        mVideoPreview.setThumbnailAtPosition(0);

        initData();
    }

    /**
     * Reads the logged-in user from the application object. A certification with an org id above 0
     * marks the user as a team account and hides the category picker. The presenter is only
     * initialised when a user exists.
     */
    public void initData() {
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();

            Certify certify = user.getCertify();
            if (certify != null) {
                if (certify.getOrgId() > 0) {
                    isTeam = true;
                    mDomainView.setVisibility(View.GONE);
                }
            }

            getPresenter().init(stuId, true);
        }
    }

    @Override
    protected void initScreen() {
        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
    }

    @Override
    protected void onStop() {
        super.onStop();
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
     * Caps an Editable at maxLength and writes "length/max" to a counter view, for example
     * "12/30".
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
            final String content = s.toString();
            final int length = content.length();

            // Deleting the overflow changes the Editable again, so Android calls afterTextChanged
            // a second time with the trimmed text. That second pass then takes the else branch and
            // updates the counter, for example 31 characters become 30 and the label shows
            // "30/30".
            if (length > maxLength) {
                s.delete(maxLength, content.length());
            } else {
                countText.setText(length + "/" + maxLength);
            }
        }
    }

    /**
     * Validates in order: repeat tap, title, category (skipped for team accounts), video, cover
     * chosen, then cover uploaded. It stops at the first failure with a message. Only then does it
     * open the progress dialog and start the upload.
     */
    private void submit() {
        long curr = System.currentTimeMillis();
        // Taps less than 500 ms after the last accepted one are rejected. The timestamp is
        // recorded before validation, so even a tap that fails validation starts a new window.
        if (curr - lastSubmitMills < 500) {
            ToastUtil.showMessage("请勿重复提交！");
            return;
        }
        lastSubmitMills = curr;

        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortText("请填写标题");
            return;
        }

        String domain = mDomainView.getDomain();
        String domainIds = mDomainView.getDomainIds();
        String domainCodes = mDomainView.getDomainCodes();
        if (!isTeam && TextUtils.isEmpty(domain)) {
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

        // A chosen cover is not enough; its remote URL must already exist. The message differs
        // depending on whether the cover is still uploading or needs to be uploaded again.
        String coverUrl = mCoverPreview.getCoverUrl();
        if (TextUtils.isEmpty(coverUrl)) {
            String tips = "请重新上传封面";
            if (mCoverPreview.isUploading()) {
                tips = "正在上传封面，请稍后...";
            }
            ToastUtils.showShortText(tips);
            return;
        }

        showUploadingDialog();

        ReqSubmitLongVod req = new ReqSubmitLongVod();
        req.setStuId(stuId);
        req.setTitle(title);
        req.setDomain(domain);
        req.setDomainIds(domainIds);
        req.setDomainCodes(domainCodes);
        req.setCover(coverUrl);
        req.setOriginal(mDeclareView.getOriginal());
        req.setReprint(mDeclareView.getReprint());
        req.setOriginalTag(mDeclareView.getOriginalTag());
        req.setPublishTime(mTimerView.getPublishTime());
        // The duration value is divided by 1000 and sent as a string.
        req.setDuration(mVideoPreview.getVideoDuration() / 1000 + "");

        // The first-frame field is set only when the preview produced a thumbnail URL, so it is
        // left out of the map otherwise.
        String thumbnailUrl = mVideoPreview.getThumbnailUrl();
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            req.setFirstFrame(thumbnailUrl);
        }

        // The base parameters come first, and the request fields added by putAll overwrite any
        // keys with the same name.
        Map<String, String> params = BaseParams.createParams();
        params.putAll(JsonHelper.beanToMap(req, true));

        VideoUploadShortPresenter presenter = getPresenter();

        presenter.start(params, localVideo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result goes to both previews, in this order.
        mCoverPreview.onActivityResult(requestCode, resultCode, data);
        mVideoPreview.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onVideoFinished() {
        // Presenter callbacks are posted to the UI thread, so toast, dialog and finish calls run
        // there whichever thread they arrive on.
        runOnUiThread(() -> {
            ToastUtils.showShortText("短视频发布成功");
            finish();
        });
    }

    @Override
    public void onVideoFail(final String errMsg) {
        runOnUiThread(() -> {
            // Only the failure path dismisses the dialog, so the user can edit and submit again.
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            }
            if (errMsg != null) {
                ToastUtils.showShortText(errMsg);
            }
        });
    }

    @Override
    public void onVideoProgress(final long uploadedSize, final long totalSize) {
        runOnUiThread(() -> {
            if (uploadingDialog != null) {
                // Computed with long integer math, for example 3 of 8 bytes gives 300 / 8 = 37.
                // Values of 100 or more are clamped to 100. Updates arriving before the first
                // dialog exists are ignored.
                long progress = 100 * uploadedSize / totalSize;
                uploadingDialog.setUploadProgress(progress < 100 ? (int) progress : 100);
            }
        });
    }

    /**
     * Builds a new dialog on each call and stores it in both fields, which the progress and
     * failure callbacks then read. Touches outside the dialog do not close it.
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

                    // Swallow back presses while uploading
                    @Override
                    public boolean onBackPressed() {
                        return true;
                    }
                })
                .dismissOnTouchOutside(false)
                .asCustom(uploadingDialog);

        if (!popupView.isShow()) {
            popupView.show();
        }
    }
}
