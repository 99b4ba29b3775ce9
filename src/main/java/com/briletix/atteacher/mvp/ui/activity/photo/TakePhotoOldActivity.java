/*
 * Older camera screen that drives android.hardware.Camera directly and shows it in a
 * CameraPreview. The camera is opened by startCamera from onCreate and again from onResume, and it
 * is released in onPause. A shutter tap passes this activity as the JPEG callback. onPictureTaken
 * then decodes and rotates the bytes, writes them to a cache file and sends its path to startCrop.
 * The safeToTakePicture flag allows one capture at a time, and releaseCamera resets it. The
 * gallery path and the crop launch work like the CameraView screen and share the isJpg, from and
 * path fields.
 */
package com.briletix.atteacher.mvp.ui.activity.photo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.PhotoUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.app.widget.CameraLine;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.english.CameraPreview;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.faqs.student.R;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PictureCallback so the captured JPEG bytes come back to onPictureTaken.
 */
public class TakePhotoOldActivity extends AppCompatActivity implements Camera.PictureCallback {

    AppUser user;

    /**
     * Gets the open camera in startCamera and is detached with null in releaseCamera.
     */
    @BindView(R.id.camera_preview)
    CameraPreview cameraPreview;
    @BindView(R.id.cl_mask)
    CameraLine cameraLine;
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

    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Null whenever no camera is held; startCamera opens one only while it is null.
     */
    private Camera mCamera;
    private boolean showLines = true;
    private Intent mCropIntent;

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";//裁剪的文件名
    private Bundle mCropOptionsBundle;//裁剪参数：
    boolean isJpg = true;
    int from = 0;

    /**
     * Cleared when a capture starts and set again in onPictureTaken or releaseCamera, so repeated
     * taps cannot start overlapping captures.
     */
    private boolean safeToTakePicture = true;

    String path;

    @OnClick({R.id.iv_cancel, R.id.iv_hint, R.id.btn_take_photo, R.id.iv_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                onBackPressed();
                break;
            case R.id.iv_album:
                selectPhoto();
                break;
            // The flash toggle is driven by this button, while the icon update in toggleFlash goes
            // to ivFlashSwitch.
            case R.id.iv_hint://手电筒
                toggleFlash();
                break;
            case R.id.btn_take_photo:
                // With null shutter and raw callbacks, only the JPEG data is delivered, to
                // onPictureTaken.
                takePicture(null, null, this);
                break;
        }
    }

    /**
     * Does nothing when no camera is held or a capture is still pending; the flag is reset later
     * by the callback or by release.
     */
    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (mCamera != null && safeToTakePicture) {
            mCamera.takePicture(shutter, raw, jpeg);
            safeToTakePicture = false;
        }
    }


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

    /**
     * 选择照片（单张）
     */
    private void selectPhoto() {
        // Exactly one still image with compression on and the picker's own crop off; the result
        // returns under CHOOSE_REQUEST.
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
        // Only a successful picker result is handled; cancelling leaves the screen unchanged.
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

        // The cut path beats the compressed path, which beats the original path.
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
            // An empty MIME type keeps the last isJpg value.
            if (!TextUtils.isEmpty(mimeType)) {
                if (PictureMimeType.isJPEG(mimeType)) {
                    isJpg = true;
                } else {
                    isJpg = false;
                }

            }
            LogUtil.d("Dev", "之前的宽：" + media.getWidth() + " 之前的高：" + media.getHeight());
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.parse("file://" + path);
                startCrop(uri);
            }
        }
    }


    private void startCrop(Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;

        UCrop.Options options = new UCrop.Options();

        // The output extension and format follow isJpg, e.g. true gives SampleCropImage.jpg
        // compressed as JPEG in the cache directory.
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
        mCropOptionsBundle = new Bundle();
        mCropOptionsBundle.putAll(options.getOptionBundle());
        mCropOptionsBundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri);
        mCropOptionsBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        // The caller's "from" value is passed through to CropActivity unchanged.
        mCropOptionsBundle.putInt("from", from);
        intent.putExtras(mCropOptionsBundle);

        ArmsUtils.startActivity(intent);
        // This goes through the overridden finish below, so the slide transition plays as well.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        user = XswApplication.APP.user;
        // finish() does not stop onCreate, so the layout is still set up and the camera still
        // opened after the redirect.
        if (user == null || user.getId() == 0) {
            startActivity(new Intent(this, RegistActivity.class));
            finish();
        }

        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_old2);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        // Opens the camera during onCreate; the onResume call that follows skips opening because
        // mCamera is then non-null.
        startCamera();
    }

    private void initData() {
        from = getIntent().getIntExtra("from", 0);
    }


    /**
     * 打开照相机，并设置参数
     */
    private void startCamera() {
        try {
            if (mCamera == null) {
                // Opens the device's first back-facing camera; any exception from opening or
                // configuring goes to the catch below, which shows a toast.
                mCamera = Camera.open();
                Camera.Parameters params = mCamera.getParameters();
                // Preview and picture are both fixed at 800 by 600.
                params.setPreviewSize(800, 600);
                params.setPictureSize(800, 600);
                mCamera.setParameters(params);

                // The supported picture sizes are only logged, after the parameters above have
                // been applied.
                List<Camera.Size> ls = params.getSupportedPictureSizes();
                for (Camera.Size s : ls) {
                    LogUtil.d("Dev", "宽：" + s.width + " 高：" + s.height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortText("启动照相机失败，请检查设备并打开权限");
        }
        // Runs whether or not the try succeeded, so the preview may be handed null.
        cameraPreview.setCamera(mCamera);

    }

    /**
     * OFF switches to TORCH and any other mode switches to OFF, e.g. a reported mode of null also
     * turns into OFF. The icon follows the new mode.
     */
    public void toggleFlash() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters p = mCamera.getParameters();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(p.getFlashMode())) {
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(p);
            ivFlashSwitch.setImageResource(R.drawable.camera_flash_on);
        } else {
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(p);
            ivFlashSwitch.setImageResource(R.drawable.camera_flash_off);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera released in onPause.
        startCamera();
    }

    /**
     * 释放相机
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is detached before the camera is released so it stops using it.
            cameraPreview.setCamera(null);
            mCamera.release();
            mCamera = null;
            // A capture still pending on the released camera never calls back.
            safeToTakePicture = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Giving up the camera whenever the screen leaves the foreground lets it be opened again
        // in onResume.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onPause has released the camera this is normally null, so this block only acts if
        // the camera is still held.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the one in startCrop, plays the same slide animation.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Empty or null data only re-enables the shutter.
        if (data != null && data.length > 0) {
            //得到转换后的Bitmap
            Bitmap rightBitmap = PhotoUtils.rotate(PhotoUtils.Bytes2Bitmap(data), 90);
            LogUtil.d("Dev", "拍照宽：" + rightBitmap.getWidth() + " 拍照高：" + rightBitmap.getHeight());
            //保存图片
            path = saveImageFile(rightBitmap);
            // The saved file is always JPEG, so a PNG choice left over from the gallery path is
            // overridden.
            isJpg = true;
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.parse("file://" + path);
                startCrop(uri);
            }
            // When startCrop ran the activity is already finishing; the flag is reset either way.
            safeToTakePicture = true;
        } else {
            safeToTakePicture = true;
        }
    }

    /**
     * 保存图片文件
     *
     * @param bmp 要保存的图片，保存后会被回收
     * @return 图片路径
     */
    private String saveImageFile(final Bitmap bmp) {
        // Writes a JPEG at quality 100 to one fixed picture.jpg in the "bitmap" cache folder,
        // overwriting the previous shot. It returns null if the write fails, and the caller then
        // skips cropping.
        String filePath = null;
        final File diskPhotoFile = PhotoUtils.getDiskCacheDir(this, "bitmap");
        // The cache folder is created on first use.
        if (!diskPhotoFile.exists()) {
            diskPhotoFile.mkdirs();
        }
        File f = new File(diskPhotoFile, "picture" + ".jpg");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            filePath = f.getAbsolutePath();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally frees the bitmap whether or not the write succeeded.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        return filePath;
    }

}
