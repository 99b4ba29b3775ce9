/*
 * Shows the publish screen for a cropped video: a small TextureView previews the clip, a text
 * field takes a description of at most 50 characters, and the publish button passes the path and
 * text to UIVideoPublishPresenter. The presenter reports back through the VideoUploadView
 * callbacks, and each callback switches to the UI thread before it touches views. The preview
 * player follows the surface: it is created when the texture becomes available, prepared
 * asynchronously, started in onPrepared, and released when the texture is destroyed. The isPlaying
 * and isBackground flags are shared by the tap handler, onPause, onResume and onPrepared, so the
 * preview keeps its play state across backgrounding.
 */
package com.company.business.video.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.base.widget.FanProgressBar;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.company.business.video.R;
import com.company.business.video.base.VideoBaseActivity;
import com.company.business.video.base.mvp.factory.CreatePresenter;

import java.io.IOException;

@CreatePresenter(UIVideoPublishPresenter.class)
public class UIVideoPublishActivity extends VideoBaseActivity<UIVideoPublishPresenter> implements VideoUploadView, View.OnClickListener
        , MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, TextureView.SurfaceTextureListener {
    private static final String TAG = UIVideoPublishActivity.class.getSimpleName();
    private EditText etVideoContent;
    private View ivVideoStart, flProgressView;
    private boolean isBackground, isPlaying;
    private String path;
    private FanProgressBar uiProgressView;
    private MediaPlayer mMediaPlayer;
    private TextureView mTextureView;
    private Surface mPlayerSurface;

    /**
     * Puts the paths and duration into the intent as extras; initParams reads the crop_path value,
     * which becomes both the preview source and the file that gets published.
     */
    public static void gotoVideoPublish(Context context, String cropFilePath, String filePath, long videoDuration) {
        Intent intent = new Intent(context, UIVideoPublishActivity.class);
        intent.putExtra("crop_path", cropFilePath);
        intent.putExtra("file_path", filePath);
        intent.putExtra("duration", videoDuration);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_publish);
        initParams();
        initView();
        initData();
    }

    private void initParams() {
        path = getIntent().getStringExtra("crop_path");

    }

    private void initView() {
        etVideoContent = findViewById(R.id.et_video_content);
        ivVideoStart = findViewById(R.id.iv_video_start);
        mTextureView = findViewById(R.id.ui_video_texture_view);
        flProgressView = findViewById(R.id.fl_upload_progress_view);
        uiProgressView = findViewById(R.id.ui_upload_progress);
        flProgressView.setOnClickListener(this);
        findViewById(R.id.iv_video_back).setOnClickListener(this);
        findViewById(R.id.btn_video_publish).setOnClickListener(this);
        findViewById(R.id.ui_video_container).setOnClickListener(this);
        int strokeWidth = DensityUtil.dip2px(this, 5);
        // The ring has to fit a 40dp box, so the radius is half the box minus half the stroke. For
        // example, at density 2 the stroke is 10px and the radius is 80/2 - 10/2 = 35px; the
        // offset of 5px keeps the stroke inside the bounds.
        uiProgressView.setOutRadius(DensityUtil.dip2px(this, 40) / 2 - strokeWidth / 2);
        uiProgressView.setOffset(strokeWidth / 2, strokeWidth / 2);
        uiProgressView.setOutStrokeWidth(strokeWidth);

        isBackground = false;
        mTextureView.setSurfaceTextureListener(this);
        etVideoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Cuts the text back to 50 characters after every edit, so pasting 60 characters
                // drops the last 10. The delete runs afterTextChanged again, but by then the
                // length is 50, so it does not loop.
                if (content.length() > 50) {
                    s.delete(50, content.length());
                    ToastUtil.showToast(getContext(), "最长可输入50个字符");
                }
            }
        });

    }

    private void initData() {
        getPresenter().start();
    }

    @Override
    protected void initScreen() {
        //不用重写
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_video_back) {
            finish();
        } else if (id == R.id.btn_video_publish) {//发布按钮
            // Trimming means text made only of whitespace is rejected the same way as an empty
            // field.
            String content = etVideoContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(this, "视频内容不能为空");
                return;
            }
            // The progress overlay is shown before the presenter starts, so later progress
            // callbacks have a visible ring to update.
            onUploadStart();
            getPresenter().startPublish(path, content);
        } else if (id == R.id.ui_video_container) {//视频播放
            playVideo();
        }
    }

    public void onUploadStart() {
        // Progress is reset to zero only when the overlay was hidden, so a second tap during an
        // upload does not reset the ring.
        if (flProgressView.getVisibility() != View.VISIBLE) {
            flProgressView.setVisibility(View.VISIBLE);
            uiProgressView.setProgress(0);
        }
    }

    @Override
    public void onVideoProgress(final long uploadedSize, final long totalSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Converts bytes to a whole percentage, for example 512 of 1024 gives 50. The
                // overlay hides only at exactly 100; integer division floors, so 1023 of 1024
                // still shows 99.
                long progress = uploadedSize * 100 / totalSize;
                uiProgressView.setProgress(progress);
                if (progress == 100) {
                    flProgressView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onVideoFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(UIVideoPublishActivity.this, "短视频发布成功");
                finish();
            }
        });
    }

    @Override
    public void onVideoFail(final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flProgressView.setVisibility(View.GONE);
                // The presenter passes a null message when fetching the token fails or the token
                // expires, so in those cases the overlay closes without a toast.
                if (errMsg != null) {
                    ToastUtils.show(UIVideoPublishActivity.this, errMsg);
                }
            }
        });
    }

    private void playVideo() {
        // A tap before the surface exists, or after it was destroyed, does nothing because there
        // is no player.
        if (mMediaPlayer == null) {
            return;
        }
        // Each tap toggles between playing and paused, and the start icon is shown only while
        // paused.
        isPlaying = !isPlaying;
        ivVideoStart.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        if (isPlaying) {
            mMediaPlayer.start();
        } else {
            mMediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only if it was playing when onPause ran; a clip the user paused stays
        // paused.
        if (isBackground && mMediaPlayer != null && isPlaying) {
            mMediaPlayer.start();
        }
        isBackground = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null && isPlaying) {
            mMediaPlayer.pause();
        }
        // The flag also reaches onPrepared, so a clip that finishes preparing while the activity
        // is in the background does not start by itself.
        isBackground = true;
    }

    /**
     * Creates the player lazily, once per surface lifetime; onSurfaceTextureDestroyed sets it back
     * to null, so a new surface gets a new player.
     */
    private void ensureVideoPlayer() {
        if (mMediaPlayer == null) {//实例化MediaPlayer
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        ensureVideoPlayer();
        // The Surface wraps the view's texture so the player draws into the preview. If
        // setDataSource throws, the error is only printed and no preview appears.
        mPlayerSurface = new Surface(surfaceTexture);
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setSurface(mPlayerSurface);
            // prepareAsync returns at once; playback and the resizing of the view happen later, in
            // onPrepared.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Stops and releases the player, then clears the field so playVideo and onPause ignore it
        // until the texture is available again.
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        if (mPlayerSurface != null) {
            mPlayerSurface.release();
        }
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Autoplay happens only in the foreground; otherwise the start icon stays visible and
        // isPlaying stays false.
        if (!isBackground) {
            mp.start();
            isPlaying = true;
            ivVideoStart.setVisibility(View.GONE);
        }
        // The ratio is height over width, so a 720x1280 clip gives about 1.78 and the view becomes
        // 72dp wide and about 128dp tall.
        setTextureViewParams((float) mp.getVideoHeight() / mp.getVideoWidth());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // reset puts the player back in the idle state, so it must be given the source again and
        // prepared (here synchronously) before it can play again.
        mp.reset();//重置multimediaplayer
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setTextureViewParams(float rat) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
        lp.width = (int) getResources().getDimension(R.dimen.dp_72);
        // The height follows the video's aspect ratio, and the width stays fixed at the dp_72
        // dimension.
        lp.height = (int) (lp.width * rat);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mTextureView.setLayoutParams(lp);
    }
}
