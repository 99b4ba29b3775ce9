/*
 * Lets the logged-in user enter a new album's title, summary, optional cover and, unless they
 * belong to an organization, a category, then saves it through the presenter. Picking a cover
 * opens PictureSelector, and onActivityResult keeps the chosen local path and shows it. On save,
 * submit validates the form; if a picked cover has no uploaded URL yet, it uploads the file first
 * and calls itself again once the URL arrives. When the presenter reports success, a dialog offers
 * to go on to DraftAddActivity, then a refresh EventDraft is posted and the screen closes.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.model.Progress;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.di.component.DaggerCreateAlbumComponent;
import com.briletix.atteacher.mvp.contract.CreateAlbumContract;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.model.entity.ItemAlbum;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.event.EventDraft;
import com.briletix.atteacher.mvp.presenter.CreateAlbumPresenter;
import com.briletix.atteacher.mvp.presenter.upload.ImplUploadPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.dialog.SubjectPickerDialog;
import com.briletix.faqs.student.R;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateAlbumActivity extends XswBaseActivity<CreateAlbumPresenter> implements CreateAlbumContract.View {

    @BindView(R.id.rivCover)
    RoundedImageView rivCover;
    @BindView(R.id.tvDomain)
    TextView tvDomain;
    @BindView(R.id.etIntro)
    EditText etIntro;
    @BindView(R.id.tvIntroNum)
    TextView tvIntroNum;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tv_activity_title_save)
    TextView tv_activity_title_save;
    @BindView(R.id.rlPickType)
    RelativeLayout rlPickType;
    AppUser user;
    int stuId = 0;
    ImplUploadPresenter uploadPresenter;
    /**
     * Set in initData when the user's certify record has an org id above 0; such users may save
     * without a category and the picker row is hidden.
     */
    boolean isTeam = false;

    /**
     * localLCE is the picked cover's local file path; urlLCE is its address after upload. A new
     * pick clears urlLCE, so the newly picked cover is uploaded on the next save.
     */
    private String localLCE = null;
    private String urlLCE = null;


    /**
     * Filled from the picker's item when its dialog closes and null until then; submit sends all
     * three only when domain is non-empty.
     */
    String domain = null;
    String domainIds = null;
    String domainCodes = null;

    @OnClick({
            R.id.rivCover,
            R.id.tv_activity_title_save,
            R.id.tvDomain
    })
    public void allClick(View view) {
        // Every click is refused with a login prompt while no user is loaded, and rapid repeat
        // taps are dropped before dispatch.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        if (FastClickUtil.isFastClick()) {
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.rivCover) {
            addCover();
        } else if (viewId == R.id.tvDomain) {
            openPickSubject();
        } else if (viewId == R.id.tv_activity_title_save) {
            //保存
            submit();
        }
    }

    private void openPickSubject() {
        // The choice is read only in onDismiss, so closing the picker without an item keeps the
        // earlier choice and label. The id becomes text by concatenation, e.g. 12 gives "12".
        SubjectPickerDialog dialog = new SubjectPickerDialog(context);
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        ItemDomain item = dialog.getDomain();
                        if (item != null) {
                            tvDomain.setText(item.getContent());
                            domain = item.getmData().getName();
                            domainIds = "" + item.getmData().getId();
                            domainCodes = item.getmData().getCode();
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    private void submit() {
        // Both fields are trimmed, so whitespace-only input counts as empty; checks run title,
        // then summary, then category for non-team users, and the first failure stops the save.
        String intro = etIntro.getText().toString().trim();
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortText("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtils.showShortText("简介不能为空");
            return;
        }
        if (!isTeam && TextUtils.isEmpty(domain)) {
            ToastUtils.showShortText("请选择分类");
            return;
        }
        // Runs only when a cover was picked and not yet uploaded. The callback calls submit again,
        // which skips this branch because urlLCE is now set; the form is re-read then, so edits
        // made during the upload are what gets sent.
        if (!TextUtils.isEmpty(localLCE) && TextUtils.isEmpty(urlLCE)) {
            showLoading("正在保存");
            // The upload name is the file's last path segment, e.g. a path ending in /cover_1.jpg
            // gives cover_1.jpg.
            uploadPresenter.upload(localLCE, new File(localLCE).getName(), new ImplUploadPresenter.UploadListener() {
                @Override
                public void onProgress(Progress progress) {

                }

                @Override
                public void onResult(boolean isSuc, ResultUploadBean rsl) {
                    // On a failed upload the form is not submitted; the saving indicator is
                    // dismissed and a message is shown.
                    if (isSuc && !TextUtils.isEmpty(rsl.getUrl())) {
                        urlLCE = rsl.getUrl();
                        submit();
                    } else {
                        hideLoading();
                        ToastUtils.showShortText("封面上传失败");
                    }
                }
            });
            // Stops here so the album is not sent until the upload callback resubmits.
            return;
        }
        // Starts from the shared base parameters; cover and the three domain fields are added only
        // when present, so an album without a cover or category omits those keys.
        Map<String, String> map = BaseParams.createParams();
        map.put("title", title);
        map.put("stuId", "" + stuId);
        if (!TextUtils.isEmpty(urlLCE)) {
            map.put("cover", urlLCE);
        }
        if (!TextUtils.isEmpty(domain)) {
            map.put("domain", domain);
            map.put("domainIds", domainIds);
            map.put("domainCodes", domainCodes);
        }
        map.put("summary", intro);

        // The presenter reports the outcome through cbSubmitSaveAlbum.
        mPresenter.submitSaveAlbum(map);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCreateAlbumComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_album_create;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("创建新专辑");
        tv_activity_title_save.setVisibility(View.VISIBLE);
        // User data is read here, before setView, so isTeam and stuId are set before any click can
        // reach submit.
        user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
            Certify certify = user.getCertify();
            if (certify != null && certify.getOrgId() > 0) {
                isTeam = true;
                //旗下的老师创建专辑的时候，不用选择分类。
                rlPickType.setVisibility(View.GONE);
            }
        }
        setView();
    }

    private void setView() {
        // Created here, so submit depends on setView having run before its upload branch.
        uploadPresenter = new ImplUploadPresenter();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String txt = editable.toString();
                int length = txt.length();
                // Text beyond 30 characters is cut; the delete re-enters this watcher with the
                // shorter text, and that second pass updates the counter. Example: pasting up to
                // 35 characters deletes 5, then the next call shows 30/30.
                if (length > 30) {
                    editable.delete(30, txt.length());
                } else {
                    tvNum.setText(length + "/30");
                }
            }
        });
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String txt = editable.toString();
                int length = txt.length();
                // Same trimming as the title with a limit of 120: a 125-character paste is cut to
                // 120, and the re-entered pass shows 120/120.
                if (length > 120) {
                    editable.delete(120, txt.length());
                } else {
                    tvIntroNum.setText(length + "/120");
                }
            }
        });
    }

    private void addCover() {
        // Opens the gallery for a single image, with camera capture, a fixed 16:9 crop and
        // compression; the result returns to onActivityResult under request code 1.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/XswApp/temp")
                .isEnableCrop(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isDragFrame(true)
                .freeStyleCropEnabled(false)//自由调节 图框
                .rotateEnabled(false)
                .scaleEnabled(true)
                .recordVideoSecond(300)//录制视频最长时长，单位秒
                .forResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String pathChange = null;
            if (requestCode == 1) {
                // Only the first selected item is used. The cropped path overrides the compressed
                // path, which overrides the original, since later checks overwrite pathChange; a
                // compressed and cropped image gives its cut path.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    for (LocalMedia media : selectList) {
                        pathChange = media.getPath();
                        if (media.isCompressed()) {
                            pathChange = media.getCompressPath();
                        }
                        if (media.isCut()) {
                            pathChange = media.getCutPath();
                        }

                        break;
                    }
                    //记录选中图片的本地路径并显示
                    localLCE = pathChange;
                    // Clearing the old URL makes the next save upload this new cover instead of
                    // reusing the previous upload.
                    urlLCE = null;
                    showImg(rivCover, localLCE);
                }
            }
        }
    }

    private void showImg(ImageView iv, String url) {
        // The same drawable serves as placeholder, error image and the image shown when no path is
        // given.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.pic_zheng);
        options.error(R.drawable.pic_zheng);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(iv);
        } else {
            Glide.with(context)
                    .load(R.drawable.pic_zheng)
                    .apply(options)
                    .into(iv);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    public void cbSubmitSaveAlbum(boolean isSuc, ItemAlbum item) {
        if (isSuc) {
            CommonDialog dialog = new CommonDialog(context, "提示", "立即前往添加稿件？");
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            if (dialog.isSubmit) {
                                //去添加稿件
                                DraftAddActivity.gotoDraftAdd(context, item.getId());
                            }
                            EventBus.getDefault().post(EventDraft.newRefreshEvent());
                            finish();
                        }
                    })
                    .asCustom(dialog)
                    .show();
        }
    }


}
