/*
 * Builds a full-screen camera screen in code: a CameraView in video mode, a record toggle at the
 * bottom centre, and a back label at the top start. Tapping the toggle starts recording to a new
 * file or stops the running recording. The camera listener swaps the toggle's label, times the
 * recording from its start and end callbacks, and on the finished video opens the publish screen
 * with the file path and duration, then closes this screen. startVideoRecord is the entry point
 * and passes the effect directories as an extra.
 */
package com.company.business.video.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.company.business.video.ui.publish.UIVideoPublishActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;

/**
 * 短视频拍摄：点按开始录制，再点按结束，录好后进入发布页
 */
public class UIVideoRecorderActivity extends AppCompatActivity {

    public static final String EXTRA_EFFECT_DIRS = "effect_dirs";

    private CameraView mCameraView;
    private TextView mRecordButton;
    private long mRecordStartTime;
    private long mRecordDuration;

    /**
     * @param effectDirs 拍摄滤镜目录（第 0 项为无滤镜），随页面参数传入
     */
    public static void startVideoRecord(Activity activity, String[] effectDirs) {
        Intent intent = new Intent(activity, UIVideoRecorderActivity.class);
        intent.putExtra(EXTRA_EFFECT_DIRS, effectDirs);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mCameraView = new CameraView(this);
        mCameraView.setMode(Mode.VIDEO);
        // Binding the camera to this activity's lifecycle lets CameraView open and close the
        // camera on resume and pause, so no other code here opens or closes it.
        mCameraView.setLifecycleOwner(this);
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoRecordingStart() {
                mRecordStartTime = SystemClock.elapsedRealtime();
                mRecordButton.setText("结束");
            }

            @Override
            public void onVideoRecordingEnd() {
                // The length in milliseconds, taken from the monotonic elapsed clock so changes to
                // the wall clock don't skew it. onVideoTaken passes this value on to the publish
                // screen.
                mRecordDuration = SystemClock.elapsedRealtime() - mRecordStartTime;
                mRecordButton.setText("录制");
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                String path = result.getFile().getAbsolutePath();
                UIVideoPublishActivity.gotoVideoPublish(UIVideoRecorderActivity.this, path, path, mRecordDuration);
                finish();
            }
        });
        root.addView(mCameraView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mRecordButton = new TextView(this);
        mRecordButton.setText("录制");
        mRecordButton.setTextColor(Color.WHITE);
        mRecordButton.setTextSize(18);
        mRecordButton.setPadding(48, 24, 48, 24);
        mRecordButton.setOnClickListener(v -> toggleRecord());
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = 96;
        root.addView(mRecordButton, buttonParams);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(36, 36, 36, 36);
        back.setOnClickListener(v -> finish());
        root.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setContentView(root);
    }

    private void toggleRecord() {
        // The camera's own recording state picks the branch, so the single button both starts and
        // stops recording.
        if (mCameraView.isTakingVideo()) {
            mCameraView.stopVideo();
        } else {
            mCameraView.takeVideo(newVideoFile());
        }
    }

    private File newVideoFile() {
        // This is the app-specific movies folder on external storage. It can be null when that
        // storage is unavailable, and then the internal files directory is used. The file name
        // carries the current time in milliseconds.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        return new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
    }
}
