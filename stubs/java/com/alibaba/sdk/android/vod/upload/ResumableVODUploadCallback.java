// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public abstract class ResumableVODUploadCallback extends VODUploadCallback {
    public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
    }
}
