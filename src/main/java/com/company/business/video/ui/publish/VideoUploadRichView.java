/*
 * Upload view whose finish callback carries the watch URL and source, with no failure callback.
 */
package com.company.business.video.ui.publish;

import com.company.business.video.base.mvp.BaseView;

/**
 * 上传完成时回调视频地址的上传视图
 * @see VideoUploadView
 */
public interface VideoUploadRichView extends BaseView {
    void onVideoProgress(long uploadedSize, long totalSize);

    void onVideoFinished(String watchUrl, String source);
}
