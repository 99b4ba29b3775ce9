/*
 * Shows a choice that the user cannot skip and hands the pick to a FunctionCallback. It passes the
 * dialog itself, so the caller decides whether and when to dismiss it.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.briletix.faqs.student.R;

/**
 * 视频下载对话框
 */
public class VideoDownloadDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null; then both buttons do nothing and the dialog stays open, since outside touches
     * and the back key cannot close it.
     */
    private FunctionCallback downloadCallback;

    public VideoDownloadDialog(Context context, FunctionCallback functionCallback) {
        super(context);
        downloadCallback = functionCallback;
        View view = View.inflate(context, R.layout.dialog_video_download, null);
        view.findViewById(R.id.tv_download_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_download_next).setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel leads back to watching the video; the next button opens download management.
            case R.id.tv_download_cancel:
                if (downloadCallback != null) {
                    downloadCallback.gotoVideoWatch(this);
                }
                break;
            case R.id.tv_download_next:
                if (downloadCallback != null) {
                    downloadCallback.gotoDownloadManager(this);
                }
                break;
        }
    }

    public interface FunctionCallback {
        void gotoVideoWatch(Dialog dialog);
        void gotoDownloadManager(Dialog dialog);
    }

}
