/*
 * Lets the user pick one video from the device with MutiMediaView and returns its path and
 * duration as the activity result. onCreate sets the layout, getData reads the duration range and
 * sort mode from intent extras, and init configures the view and loads the media. When an item is
 * clicked on Android Q or later and it has a content URI, the file is first copied into the cache
 * directory. The cached path and the duration are then returned with RESULT_OK. The back action
 * finishes without setting a result.
 */
package com.briletix.atteacher.mvp.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.MD5Utils;
import com.aliyun.svideo.common.utils.UriUtils;
import com.aliyun.svideo.media.MutiMediaView;
import com.company.business.video.base.VideoBaseActivity;
import com.company.business.video.ui.crop.SnapMediaActivity;
import com.briletix.faqs.student.R;

import java.io.File;

public class SelectVideoActivity extends VideoBaseActivity {
    private MutiMediaView mMutiMediaView;
    /**
     * 最小时长
     */
    private int minVideoDuration;
    /**
     * 最大时长
     */
    private int maxVideoDuration;
    /**
     * 媒体信息支持，排序方式
     */
    private int sortMode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alivc_crop_activity_media);

        getData();
        init();
    }

    private void getData() {
        // Defaults are in milliseconds: 2 * 1000 = 2 s minimum and 600 * 1000 = 600 s, that is 10
        // minutes, maximum.
        minVideoDuration = getIntent().getIntExtra("min_video_duration", 2 * 1000);
        maxVideoDuration = getIntent().getIntExtra("max_video_duration", 600 * 1000);
        sortMode = getIntent().getIntExtra("sort_mode", 0);
    }

    private void init() {
        mMutiMediaView = (MutiMediaView) findViewById(R.id.crop_mediaview);
        mMutiMediaView.setMediaSortMode(sortMode);
        mMutiMediaView.setVideoDurationRange(minVideoDuration, maxVideoDuration);
        mMutiMediaView.setOnActionListener(new MutiMediaView.OnActionListener() {
            @Override
            public void onNext(boolean isReachedMaxDuration) {

            }

            @Override
            public void onBack() {
                finish();
            }
        });

        mMutiMediaView.setOnMediaClickListener((mediaInfo) -> {
            //判断是否快速点击
            if (FastClickUtil.isFastClickActivity(SnapMediaActivity.class.getSimpleName())) {
                return;
            }

            //Android Q 及以上将相册文件复制到缓存目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(mediaInfo.fileUri)) {
                // filePath is replaced with the cached copy's path, and that path is what goes
                // back to the caller.
                mediaInfo.filePath = cacheMediaFile(SelectVideoActivity.this, mediaInfo.fileUri, mediaInfo.filePath);
            }

            String mediaPath = mediaInfo.filePath;
            long duration = mediaInfo.duration;
            Intent intent = new Intent();
            intent.putExtra("crop_path", mediaPath);
            intent.putExtra("duration", duration);
            // The caller receives the path under "crop_path" as a String and the duration under
            // "duration" as a long.
            setResult(RESULT_OK, intent);
            finish();
        });

        mMutiMediaView.loadMedia();
    }

    /**
     * 复制文件到缓存目录，已存在则直接返回路径
     */
    private String cacheMediaFile(Context context, String fileUri, String originalFilePath) {
        // Stays null, and is returned as null, when fileUri is empty.
        String filePath = null;
        if (!TextUtils.isEmpty(fileUri)) {
            // 获取原文件后缀 并拼接到目标拷贝路径
            int index = originalFilePath.lastIndexOf(".");
            String name = "";
            if (index == -1) {
                name = "";
            } else {
                // Example: "/x/clip.mp4" yields ".mp4", so the target becomes cacheDir + "/" +
                // MD5(fileUri) + ".mp4". A path with no dot gets no extension.
                name = originalFilePath.substring(index);
            }
            filePath = Constants.SDCardConstants.getCacheDir(context) + File.separator + MD5Utils.getMD5(fileUri) + name;
            // Because the name comes from the URI's MD5, picking the same URI again reuses the
            // earlier copy instead of copying it again.
            if (!new File(filePath).exists()) {
                UriUtils.copyFileToDir(context, fileUri, filePath);
            }
        }
        return filePath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the media view's resources after the base activity's own teardown.
        mMutiMediaView.onDestroy();
    }
}
