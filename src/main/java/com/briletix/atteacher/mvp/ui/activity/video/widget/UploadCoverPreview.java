/*
 * Lets the user pick one image, shows it as a local preview and uploads it at once, keeping both
 * the local path and the returned remote URL for the host to read. A tap on the selector checks
 * permissions and opens an image picker with request code 1. The host activity must pass its own
 * onActivityResult into this view's onActivityResult, which then sets the preview and starts the
 * upload. Upload callbacks drive which controls show: a progress ring while sending, a delete
 * button after success, and a retry button after failure. The view's context is cast to Activity,
 * so it must be placed in an Activity.
 */
package com.briletix.atteacher.mvp.ui.activity.video.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.svideo.common.utils.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.component.article.api.RichUploadData;
import com.company.component.article.api.UploadMaterialClient;
import com.king.view.circleprogressview.CircleProgressView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Progress;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.faqs.student.R;

import java.util.List;

public class UploadCoverPreview extends FrameLayout implements View.OnClickListener {

    private View mCoverDelete;
    private View mCoverSelector;
    private ImageView mCoverPreview;
    private CircleProgressView mCoverProgress;
    private View mCoverRetry;

    /**
     * mCoverUri is the local path of the chosen image and is reused by retry; mCoverUrl is set
     * only when an upload succeeds. deleteCover clears both.
     */
    private String mCoverUri;
    private String mCoverUrl;

    public UploadCoverPreview(Context context) {
        super(context);
        init(context);
    }

    public UploadCoverPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadCoverPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_upload_cover_preview, this);

        mCoverPreview = findViewById(R.id.iv_cover_preview);
        mCoverDelete = findViewById(R.id.iv_cover_delete);
        mCoverSelector = findViewById(R.id.iv_cover_selector);
        mCoverProgress = findViewById(R.id.pb_cover_upload_progress);
        mCoverRetry = findViewById(R.id.tv_cover_upload_retry);

        mCoverDelete.setOnClickListener(this);
        mCoverSelector.setOnClickListener(this);
    }

    public String getCoverUri() {
        return mCoverUri;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    /**
     * Reads state from the progress ring's visibility. A failed upload does not hide the ring, so
     * this stays true after a failure until a retry succeeds or the cover is deleted.
     */
    public boolean isUploading() {
        return mCoverProgress.getVisibility() == VISIBLE;
    }

    /**
     * Only acts on request code 1, the code passed to forResult in openCoverSelector; a cancelled
     * pick or any other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String cover = null;
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // The loop keeps the last item, and the picker allows one selection. Later checks
                // overwrite earlier ones, so the cropped path wins over the compressed path, which
                // wins over the original.
                for (LocalMedia media : selectList) {
                    cover = media.getPath();
                    if (media.isCompressed()) {
                        cover = media.getCompressPath();
                    }
                    if (media.isCut()) {
                        cover = media.getCutPath();
                    }
                }
            }
            // If nothing usable was picked, the preview and upload state are left unchanged.
            if (cover != null) {
                setCoverPreview(cover);
                uploadCover(cover);
            }
        }
    }

    /**
     * Hides the selector so the preview takes its place; the same drawable is used both while
     * loading and on a load error.
     */
    private void setCoverPreview(String coverUri) {
        mCoverUri = coverUri;
        mCoverSelector.setVisibility(GONE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.scfm_dsp)
                .error(R.drawable.scfm_dsp);
        Glide.with(getContext()).load(coverUri).apply(options).into(mCoverPreview);
    }

    // 上传图片
    private void uploadCover(String coverUri) {
        // Resets the ring to 0 and hides retry and delete, so the cover cannot be deleted while an
        // upload is running; this also serves the retry path.
        mCoverProgress.setProgress(0);
        mCoverProgress.setVisibility(VISIBLE);
        mCoverPreview.setVisibility(VISIBLE);
        mCoverRetry.setVisibility(GONE);
        mCoverDelete.setVisibility(GONE);


        new UploadMaterialClient().upload(coverUri, new UploadMaterialClient.UploadCallback() {
            @Override
            public void onProgress(Progress progress) {
                // Guards against the callback arriving while the ring field is unset.
                if (mCoverProgress != null) {
                    // The fraction runs from 0 to 1 and is scaled to a percentage with truncation,
                    // e.g. 0.427 becomes 42.
                    mCoverProgress.setProgress((int) (progress.fraction * 100));
                }
            }

            @Override
            public void onResult(boolean isSuccess, RichUploadData uploadData) {
                if (isSuccess) {
                    // Only the real URL from the upload result is kept; success is the only path
                    // that shows the delete button.
                    onUploadSuc(uploadData.getRealUrl());
                } else {
                    onUploadFail();
                }
            }
        });
    }

    private void onUploadSuc(String coverUrl) {
        mCoverUrl = coverUrl;
        mCoverRetry.setVisibility(GONE);
        mCoverProgress.setVisibility(GONE);
        mCoverDelete.setVisibility(VISIBLE);
    }

    private void onUploadFail() {
        ToastUtil.showMessage("上传封面失败...");
        // The retry listener is attached here rather than in init; each failure attaches the same
        // listener again. The ring and preview stay visible.
        mCoverRetry.setVisibility(VISIBLE);
        mCoverRetry.setOnClickListener(this);
    }

    /**
     * Returns the view to its starting state, with only the selector shown. Delete is visible only
     * after a successful upload, so no upload is running when this is called.
     */
    private void deleteCover() {
        mCoverUri = null;
        mCoverUrl = null;
        mCoverSelector.setVisibility(VISIBLE);
        mCoverPreview.setVisibility(GONE);
        mCoverProgress.setVisibility(GONE);
        mCoverRetry.setVisibility(GONE);
        mCoverDelete.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover_delete:
                deleteCover();
                break;
            case R.id.iv_cover_selector:
                openCoverSelector();
                break;
            case R.id.tv_cover_upload_retry:
                // Uploads the stored local path again instead of reopening the picker.
                uploadCover(mCoverUri);
                break;
        }
    }

    private void openCoverSelector() {
        // When permissions are missing, the request is sent and the picker is not opened, so the
        // user has to tap again after granting. The picker is limited to one image, cropped to
        // 16:9 and compressed.
        if (requestPermission()) {
            PictureSelector.create((Activity) getContext())
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())    // 外部传入图片加载引擎，必传项
                    .isMaxSelectEnabledMask(true)    // 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(1)                    // 最大图片选择数量
                    .minSelectNum(1)                    // 最小选择数量
                    .imageSpanCount(3)                // 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)            // 单选
                    .isPreviewImage(true)                            // 是否可预览图片
                    .isCamera(true)                                  // 是否显示拍照按钮
                    .isZoomAnim(true)                                // 图片列表点击 缩放效果
                    .setOutputCameraPath("/XswApp/temp")    // 自定义拍照保存路径
                    .isEnableCrop(true)                                // 是否裁剪
                    .isCompress(true)                                  // 是否压缩
                    .minimumCompressSize(100)                    // 小于100kb的图片不压缩
                    .withAspectRatio(16, 9)
                    .hideBottomControls(true)                        // 隐藏下方裁剪和旋转按钮
                    .isDragFrame(true)                                // 是可拖动裁剪框
                    .freeStyleCropEnabled(false)                    // 裁剪框是否可拖拽
                    .rotateEnabled(false)                            // 裁剪是否可旋转图片
                    .scaleEnabled(true)                                // 裁剪是否可放大缩小图片
                    .forResult(1);
        }
    }

    /**
     * Returns true only when all four permissions are already held; otherwise it asks for them
     * with code 1001, whose result is not handled in this view.
     */
    private boolean requestPermission() {
        String[] permission = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtils.checkPermissionsGroup(getContext(), permission)) {
            PermissionUtils.requestPermissions((Activity) getContext(), permission, 1001);
            return false;
        }
        return true;
    }
}
