/*
 * Camera screen that gets one image, either shot with a CameraView or picked from the gallery
 * through PictureSelector, and hands it to CropActivity. A tap on the shutter button calls
 * takePicture. Listener.onPictureTaken then turns the result into a bitmap, inserts it into the
 * system image store and passes the returned URI to startCrop. The gallery path runs selectPhoto,
 * then onActivityResult, then goCropActivity, which resolves a file path before calling startCrop.
 * Both paths share the isJpg and from fields. startCrop packs the UCrop options with the input and
 * output URIs into the crop intent and closes this screen.
 */
package com.briletix.atteacher.mvp.ui.activity.photo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.faqs.student.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照界面
 */
public class TakePhotoActivity extends AppCompatActivity {

    /**
     * Read from the application in onCreate; a null user or an id of 0 sends the user to
     * registration.
     */
    AppUser user;

    @BindView(R.id.camera)
    CameraView camera;

    @BindView(R.id.iv_album)
    RoundedImageView ivAlbum;//相册按钮
    @BindView(R.id.iv_hint)
    ImageView ivHint;//帮助
    @BindView(R.id.iv_flash_switch)
    ImageView ivFlashSwitch;//闪光灯
    @BindView(R.id.btn_take_photo)
    Button btnTakePhoto;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;//取消
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Replaced by the picker's result in onActivityResult; only its first element is ever read.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";//裁剪的文件名
    private Bundle mCropOptionsBundle;//裁剪参数：
    /**
     * Picks the crop output format in startCrop. The gallery path sets it from the MIME type; the
     * camera path leaves it as it is, true by default.
     */
    boolean isJpg = true;
    /**
     * Copied from the launching intent's "from" extra and forwarded unchanged to CropActivity
     * under the same key.
     */
    int from = 0;

    String path;

    /**
     * iv_hint is bound here but matches no case, so tapping it does nothing on this screen.
     */
    @OnClick({R.id.iv_cancel, R.id.iv_hint, R.id.btn_take_photo, R.id.iv_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                onBackPressed();
                break;
            case R.id.iv_album:
                selectPhoto();
                break;
            case R.id.btn_take_photo:
                capturePicture();
                break;
        }
    }


    /**
     * Returning false leaves the event unconsumed, so the click handlers above still fire; the
     * tint is added on press and removed on release. The cast needs every listed id to be an
     * ImageView.
     */
    @OnTouch({R.id.iv_cancel, R.id.iv_hint, R.id.iv_flash_switch, R.id.iv_album})
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ImageView) v).setColorFilter(Color.parseColor("#77000000"));// 设置滤镜;
                break;
            case MotionEvent.ACTION_UP:
                ((ImageView) v).clearColorFilter();
                break;
        }
        return false;
    }


    private void capturePicture() {
        // A tap while a capture is still running is ignored; the finished picture arrives
        // asynchronously in Listener.onPictureTaken.
        if (camera.isTakingPicture()) {
            return;
        }
        camera.takePicture();
    }

    /**
     * 选择照片（单张）
     */
    private void selectPhoto() {
        // Allows exactly one still image, with no in-picker camera and compression on; the
        // picker's own crop is off because cropping happens in CropActivity. The result comes back
        // to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(3)
                .isReturnEmpty(false)// 在点击按钮未选择照片时是否提示
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(false)
                .isDragFrame(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the picker request is handled; a cancelled pick leaves the screen
        // open with nothing changed.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    goCropActivity();
                }
                break;
        }
    }

    /**
     * 处理选择照片（默认压缩）
     */
    private void goCropActivity() {

        // The path is picked in stages: the original path first, then the compressed path if
        // compressed, then the cut path if cut, so a cut path beats a compressed one.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            path = media.getPath();
            if (media.isCompressed()) {
                path = media.getCompressPath();
            }
            if (media.isCut()) {
                path = media.getCutPath();
            }

            String mimeType = media.getMimeType();
            // An empty MIME type leaves isJpg at its previous value.
            if (!TextUtils.isEmpty(mimeType)) {
                if (PictureMimeType.isJPEG(mimeType)) {
                    isJpg = true;
                } else {
                    isJpg = false;
                }

            }

            LogUtil.d("Dev", "之前的宽：" + media.getWidth() + " 之前的高：" + media.getHeight());
            // With an empty path nothing is launched and the camera screen stays open.
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.parse("file://" + path);
                startCrop(uri);
            }
        }
    }


    private void startCrop(Uri uri) {
        // The name is fixed, so each crop writes over the same cache file, e.g.
        // SampleCropImage.png in getCacheDir() for a PNG source.
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;

        UCrop.Options options = new UCrop.Options();

        if (isJpg) {
            destinationFileName += ".jpg";
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        } else {
            destinationFileName += ".png";
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        }
        options.setCompressionQuality(90);//配置裁剪图片的压缩质量
        options.setHideBottomControls(true);//配置隐藏底部控件按钮
        options.setFreeStyleCropEnabled(true);//配置自由缩放或拖动裁剪框

        Intent intent = new Intent(this, CropActivity.class);
        // CropActivity receives the UCrop option keys together with the input URI, the output URI
        // and "from" as one set of extras.
        mCropOptionsBundle = new Bundle();
        mCropOptionsBundle.putAll(options.getOptionBundle());
        mCropOptionsBundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri);
        mCropOptionsBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        mCropOptionsBundle.putInt("from", from);
        intent.putExtras(mCropOptionsBundle);

        ArmsUtils.startActivity(intent);
        // Closing here means going back from the crop screen does not return to this one.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // finish() only marks the activity to close, so the rest of onCreate still runs after the
        // redirect to registration.
        user = XswApplication.APP.user;
        if (user == null || user.getId() == 0) {
            startActivity(new Intent(this, RegistActivity.class));
            finish();
        }

        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        // 需要使用生命周期控制，即Activity可用的时候，camera可用
        camera.setLifecycleOwner(this);

        // The listener delivers capture results and camera errors.
        camera.addCameraListener(new Listener());
    }

    private void initData() {
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            allGranted = allGranted && (grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // The camera is opened only when every requested permission was granted and it is not
        // already open.
        if (allGranted && !camera.isOpened()) {
            camera.open();
        }
    }

    private class Listener extends CameraListener {
        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            // Shows the library's numeric reason code for the failure.
            ToastUtils.showLongText("Got CameraException #" + exception.getReason());
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);

            // 先写入系统相册，再用得到的Uri进入裁剪界面
            result.toBitmap(new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    // The bitmap is saved to the system image store, and the returned content URI
                    // string becomes the crop input; null means the insert failed and no crop
                    // starts.
                    String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                    if (inserted == null) {
                        ToastUtils.showLongText("照片保存失败，请重试");
                        return;
                    }
                    Uri uri = Uri.parse(inserted);
                    // startCrop finishes the activity, but the log line below still runs in this
                    // callback.
                    startCrop(uri);

                    LogUtil.d("Dev", "之前的宽：" + bitmap.getWidth() + " 之前的高：" + bitmap.getHeight());
                }
            });
        }
    }
}
