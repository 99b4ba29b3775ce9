/*
 * Callbacks through which VideoPlayerPresenter reports to the player screen: a list page or a
 * failure reason, a video's details, and a video's danmaku list, sent only when it is non-empty.
 */
package com.company.business.video.ui.player;

import com.company.business.video.api.VideoSourceData;
import com.company.business.video.api.data.VideoListData;
import com.company.business.video.base.mvp.BaseView;
import com.company.business.video.ui.player.danmaku.DanmakuData;

import java.util.List;

public interface VideoPlayerView extends BaseView {
    /**
     * 数据请求成功
     */
    void onRequestSuc(VideoListData result);

    /**
     * 数据请求失败
     */
    void onRequestFail(String reason);

    /**
     * 查询视频描述信息成功
     */
    void onRequestVideoDescribeSuc(VideoSourceData videoData);

    /**
     * 请求视频弹幕
     */
    void onRequestVideoDanmaku(VideoSourceData video, List<DanmakuData> list);
}
