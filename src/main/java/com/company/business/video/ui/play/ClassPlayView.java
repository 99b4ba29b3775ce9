package com.company.business.video.ui.play;

import com.company.business.video.api.data.VideoRecordData;
import com.company.business.video.base.mvp.BaseView;

/**
 * 课程回放页
 */
public interface ClassPlayView extends BaseView {
    /**
     * 回放数据获取成功
     */
    void onGetRecordData(VideoRecordData data);
}
