/*
 * Lets the user pick one local video from the gallery, previews it in an embedded player with
 * tap-to-pause, and derives a cover image from it. The host activity forwards its result to
 * onActivityResult, which passes the chosen path to showVideo. When the player reports it is
 * prepared, a thumbnail is fetched at the configured position, written to a cache file on an IO
 * thread, and uploaded. The local video path, local thumbnail path and uploaded thumbnail URL are
 * then readable through getters. The host must also forward onStop and onDestroy so the player and
 * thumbnail fetcher are released.
 */
package com.briletix.atteacher.mvp.ui.activity.video.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.company.business.video.player.SimpleVideoPlayer;
import com.company.component.article.api.RichUploadData;
import com.company.component.article.api.UploadMaterialClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Progress;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.faqs.student.R;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class UploadVideoPreview extends FrameLayout implements View.OnClickListener,
        SimpleVideoPlayer.OnPlayerListener {

    /**
     * Bounds in seconds handed to the gallery picker only when it opens, so a change through the
     * setters takes effect on the next open.
     */
    private int minSecond = 15;
    private int maxSecond = 300;
    /**
     * Position passed to the thumbnail fetcher once the player is prepared; the default -1, or any
     * negative value, skips thumbnail extraction and upload entirely.
     */
    private int thumbnailAtPosition = -1;

    private SimpleVideoPlayer mVideoPlayer;
    private View mVideoPlay, mVideoDelete, mVideoSelector;
    /**
     * mVideoUri is the picked local path, mThumbnailUri the saved cover file path and
     * mThumbnailUrl the address returned by the upload; each stays null until its step completes.
     */
    private String mVideoUri, mThumbnailUri, mThumbnailUrl;

    /**
     * Handle of the pending background save of the thumbnail, disposed on detach so its result is
     * not delivered to a view that has left the window.
     */
    private Disposable mFirstFrameDisposable;

    private AliyunIThumbnailFetcher mThumbnailFetcher;

    public UploadVideoPreview(Context context) {
        super(context);
        init(context);
    }

    public UploadVideoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadVideoPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this frame and wires the clicks; the player's own controller is
     * removed, so play and pause go only through the empty overlay view handled in onClick.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.view_upload_video_preview, this);
        mVideoPlayer = findViewById(R.id.v_video_player);
        mVideoPlay = findViewById(R.id.iv_video_playing);
        mVideoDelete = findViewById(R.id.iv_video_delete);
        mVideoSelector = findViewById(R.id.iv_video_selector);
        mVideoDelete.setOnClickListener(this);
        mVideoSelector.setOnClickListener(this);
        mVideoPlayer.removePlayerController();
        mVideoPlayer.setOnPlayerListener(this);
        findViewById(R.id.v_video_empty).setOnClickListener(this);
    }

    public void setMinSecond(int minSecond) {
        this.minSecond = minSecond;
    }

    public void setMaxSecond(int maxSecond) {
        this.maxSecond = maxSecond;
    }

    public void setLandscapeMode(boolean landscape) {
        mVideoPlayer.setLandscapeMode(landscape);
    }

    public void setThumbnailAtPosition(int position) {
        thumbnailAtPosition = position;
    }

    public String getVideoUri() {
        return mVideoUri;
    }

    public String getThumbnailUri() {
        return mThumbnailUri;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    /**
     * Reads straight from the player, so the value reflects whatever the player has loaded rather
     * than anything stored in this view.
     */
    public long getVideoDuration() {
        return mVideoPlayer.getDuration();
    }

    /**
     * Must be called by the host activity from its own onActivityResult; request code 2 matches
     * forResult(2) in openVideoSelector, and only the first picked item is used.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                String path;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = localMedia.getAndroidQToPath();
                } else {
                    path = localMedia.getPath();
                }
                showVideo(path);
            }
        }
    }

    public void onStop() {
        mVideoPlayer.onStop();
    }

    public void onDestroy() {
        mVideoPlayer.onDestroy();
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
            mThumbnailFetcher = null;
        }
    }

    /**
     * Swaps the selector for the delete button and loads the path as a local source; the thumbnail
     * request follows later from the player's onPrepared callback, not from here.
     */
    private void showVideo(String videoUri) {
        mVideoUri = videoUri;
        mVideoSelector.setVisibility(GONE);
        mVideoPlay.setVisibility(GONE);
        mVideoDelete.setVisibility(VISIBLE);
        UrlSource source = new UrlSource();
        source.setUri(videoUri);
        mVideoPlayer.setPlayerType("localSource");
        mVideoPlayer.setLocalSource(source);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_selector:
                openVideoSelector();
                break;
            case R.id.iv_video_delete:
                deleteVideo();
                break;
            case R.id.v_video_empty:
                playVideo();
                break;
        }
    }

    /**
     * The play icon's visibility doubles as the paused flag: if the icon is hidden the video
     * counts as playing, so the icon is shown and the player paused; if it is visible, it is
     * hidden and the player started.
     */
    private void playVideo() {
        boolean pause = !(mVideoPlay.getVisibility() == View.VISIBLE);
        mVideoPlay.setVisibility(pause ? View.VISIBLE : View.GONE);
        if (pause) {
            mVideoPlayer.pause();
        } else {
            mVideoPlayer.start();
        }
    }

    /**
     * Returns the view to its empty state; only mVideoUri is cleared, so the thumbnail path and
     * URL of the previous video stay readable until a new thumbnail replaces them.
     */
    private void deleteVideo() {
        mVideoUri = null;
        mVideoSelector.setVisibility(VISIBLE);
        mVideoPlay.setVisibility(GONE);
        mVideoDelete.setVisibility(GONE);
        mVideoPlayer.pause();
    }

    /**
     * Opens the gallery only when permissions are already held; a tap that triggers the permission
     * request does nothing more, so the user must tap again after granting. The context must be an
     * Activity for the casts here and in requestPermission.
     */
    private void openVideoSelector() {
        if (requestPermission()) {
            PictureSelector.create((Activity) getContext())
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .isPreviewVideo(false)
                    .isZoomAnim(true)
                    .isDragFrame(true)
                    .videoMinSecond(minSecond)
                    .videoMaxSecond(maxSecond)
                    .forResult(2);
        }
    }

    /**
     * Returns true when the permission check passes; otherwise it asks for all four permissions
     * and returns false, leaving the grant result to whatever the activity does with it.
     */
    private boolean requestPermission() {
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtils.checkPermissionsGroup(getContext(), permission)) {
            PermissionUtils.requestPermissions((Activity) getContext(), permission, 0x3E9);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPrepared() {
        if (thumbnailAtPosition >= 0) {
            requestThumbnailBitmapAtPosition(thumbnailAtPosition);
        }
    }

    /**
     * Any previous fetcher is released before a new one is created, so only one is held at a time;
     * the whole video is added as the source and a single time, the given position, is requested.
     * A null or recycled bitmap is ignored and errors are dropped, leaving the thumbnail fields
     * unchanged.
     */
    private void requestThumbnailBitmapAtPosition(int position) {
        long[] timeList = new long[1];
        timeList[0] = position;
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.addVideoSource(mVideoUri, 0, Integer.MAX_VALUE, 0);
        mThumbnailFetcher.setParameters(720, 1280, AliyunIThumbnailFetcher.CropMode.Mediate,
                VideoDisplayMode.SCALE, 10);
        mThumbnailFetcher.requestThumbnailImage(timeList, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long l) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    saveThumbnailBitmap(bitmap);
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onInfo(InfoBean infoBean) {

    }

    @Override
    public void onError(ErrorInfo errorInfo) {

    }

    @Override
    public void onRenderingStart() {

    }

    @Override
    public boolean onVideoPositionChanged(long position, long bufferedPosition, boolean isPlaying) {
        return false;
    }

    @Override
    public void onVideoAutoPlay() {

    }

    @Override
    public void onVideoStopped() {

    }

    @Override
    public void onCompletion() {
        // When playback ends the player seeks to position 1 and pauses, and the play icon is shown
        // so the next tap on the overlay starts it again from there.
        mVideoPlayer.seekTo(1);
        mVideoPlayer.pause();
        mVideoPlay.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the thumbnail save is cancelled here; an upload already started keeps running and
        // can still set mThumbnailUrl.
        if (mFirstFrameDisposable != null && !mFirstFrameDisposable.isDisposed()) {
            mFirstFrameDisposable.dispose();
        }
    }

    /**
     * The cache file is created on the calling thread while the PNG encoding runs on an IO thread;
     * the result returns on the main thread, where the local path is stored and its upload
     * started.
     */
    private void saveThumbnailBitmap(Bitmap bitmap) {
        File thumbnailFile = createTextCacheFile("temp", "thumbnail.png");
        Single.create((SingleOnSubscribe<String>) emitter -> emitter.onSuccess(saveThumbnailFile(bitmap, thumbnailFile)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mFirstFrameDisposable = d;
                    }

                    @Override
                    public void onSuccess(String s) {
                        mThumbnailUri = s;
                        uploadThumbnailUrl(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Writes the bitmap as lossless PNG into the given file and returns its absolute path, or null
     * if writing fails.
     */
    private String saveThumbnailFile(Bitmap bitmap, File file) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The uploaded URL replaces mThumbnailUrl only on success; a failed upload keeps the previous
     * value, and progress updates are ignored.
     */
    private void uploadThumbnailUrl(String thumbnailUri) {
        new UploadMaterialClient().upload(thumbnailUri, new UploadMaterialClient.UploadCallback() {
            @Override
            public void onProgress(Progress progress) {

            }

            @Override
            public void onResult(boolean success, RichUploadData uploadData) {
                if (success) {
                    mThumbnailUrl = uploadData.getRealUrl();
                }
            }
        });
    }

    /**
     * 获取视频缓存目录下的文件，不存在时创建
     *
     * @param folderName 文件对应文件夹
     * @param fileName   文件对应文件名
     * @return 文件对象
     */
    private File createTextCacheFile(String folderName, String fileName) {
        // Resolves to external cache dir, then video_cache, then folderName, then fileName; with
        // the fixed names used by saveThumbnailBitmap every thumbnail overwrites the same file.
        // Returns null if creating the file throws.
        try {
            String cachePath = getContext().getExternalCacheDir().getAbsolutePath() + File.separator;
            String soundPath = cachePath + "video_cache" + File.separator;
            File folder = new File(soundPath + folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder.getAbsolutePath() + File.separator + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
