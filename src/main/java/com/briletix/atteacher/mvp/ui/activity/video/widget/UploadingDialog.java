/*
 * Centered popup that first shows a waiting message, then, as upload progress arrives, hides the
 * preview, shows a circular progress indicator with a percentage label, and switches to a second
 * message once progress reaches 100.
 */
package com.briletix.atteacher.mvp.ui.activity.video.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.king.view.circleprogressview.CircleProgressView;
import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class UploadingDialog extends CenterPopupView {

    private View mUploadPreview;
    private TextView mUploadTips;
    private CircleProgressView mUploadProgress;
    /**
     * Shown once in onCreate, so setTips must run before the dialog is created for a new value to
     * appear, while awaitTips is read on every progress update.
     */
    private String prepareTips = "等待上传";
    private String awaitTips = "正在发布";

    public UploadingDialog(Context context) {
        super(context);
    }

    public void setTips(String prepareTips, String awaitTips) {
        this.prepareTips = prepareTips;
        this.awaitTips = awaitTips;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_uploading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUploadPreview = findViewById(R.id.v_upload_preview);
        mUploadProgress = findViewById(R.id.v_upload_progress);
        mUploadTips = findViewById(R.id.tv_upload_tips);
        mUploadTips.setText(prepareTips);
    }

    /**
     * Views are null until onCreate, so calls made earlier change nothing. For example, 42 sets
     * the ring to 42 and shows the progress label with 42%, while 100 or more shows awaitTips.
     */
    public void setUploadProgress(int progress) {
        if (mUploadPreview != null && mUploadPreview.getVisibility() != View.GONE) {
            mUploadPreview.setVisibility(View.GONE);
        }
        if (mUploadProgress != null) {
            mUploadProgress.setProgress(progress);
            if (mUploadProgress.getVisibility() != View.VISIBLE) {
                mUploadProgress.setVisibility(View.VISIBLE);
            }
        }
        if (mUploadTips != null) {
            mUploadTips.setText(progress >= 100 ? awaitTips : "进度" + progress + "%");
        }
    }
}
