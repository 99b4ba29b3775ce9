/*
 * Callbacks a presenter uses to report upload progress, failure and completion to the screen.
 */
package com.company.business.video.ui.publish;

import com.company.business.video.base.mvp.BaseView;

/**
 * 点播上传视图
 */
public interface VideoUploadView extends BaseView {
    void onVideoProgress(long uploadedSize, long totalSize);

    void onVideoFail(String error);

    void onVideoFinished();
}
